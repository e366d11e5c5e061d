/*
 * Shows a small status dialog that looks for a Notes program directory in the current user's
 * Windows registry and, once one is found, starts the converter executable with PATH pointing at
 * that directory. main applies the system look and feel, builds the one dialog into a static
 * field, shows it without blocking, and then runs findNotes, which fills the static labels and
 * enables Ok. getRegistryString runs reg query, drains its output on a StreamReader thread and
 * returns the text after the REG_SZ marker, or null. The Ok handler and ok() repeat the same
 * launch steps, reading the static Notesfound, pathfound and envPath fields set by findNotes and
 * by the PATH lookup.
 */
package email.code;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

/**
 * Keeps its labels and Ok button in static fields so the static findNotes can update the single
 * dialog that main creates; building a second instance would rebind those fields to the newer one.
 */
public class NotesFinder3 extends JDialog {

	private static final long serialVersionUID = 1L;
	private final JPanel contentPanel = new JPanel();
	static JLabel lblAccessToFileIcon;
	static JLabel lblNotesInstalledIcon;
	private static int finalTotal = 0;
	static String notepath = null;
	static boolean searchNotesPathcheck = false;
	static JLabel lblPleaseWait;
	static JLabel lblLoading;
	static NotesFinder3 dialog;
	static JLabel lblEditionValue;
	static JLabel lblPublisherValue;
	String version;
	static String name;
	static String path;
	static String Publisher;
	/**
	 * Set true only by findNotes after a registry lookup returns a value; both launch paths check
	 * it before starting the converter.
	 */
	static boolean Notesfound = false;
	private final static String REGQUERY_UTIL = "reg query ";
	
	/**
	 * getRegistryString looks for this marker in the reg output and takes everything after it as
	 * the value.
	 */
	private final static String REGSTR_TOKEN = "REG_SZ";
	
	private final static String REGDWORD_TOKEN = "REG_DWORD";
	static JButton btnOk;
	/**
	 * Program directory text from getRegistryString, or null when neither registry key gave one;
	 * it becomes the child process's PATH.
	 */
	static String pathfound = null;
	/**
	 * Exact spelling of the PATH variable's name in this process, matched case-insensitively, so
	 * that the copied map's entry is replaced rather than joined by a second key in different case
	 * (Windows often spells it "Path").
	 */
	static String envPath=null;
	private JLabel lblBottomBar;
	private JLabel lblTopBar;
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		try {
			// Set before any component is created so that the dialog's widgets use the platform
			// look.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			// The static dialog must be built before findNotes runs, because findNotes
			// writes to the static labels and button assigned in the constructor. ok() also
			// disposes this same instance.
			dialog = new NotesFinder3();
			dialog.setLocationRelativeTo(null);
			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			dialog.setVisible(true);
			// The dialog has no owner and is modeless, so setVisible returns at once and the
			// lookup runs while "Please Wait" and the spinner are showing.
			findNotes();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Create the dialog.
	 */
	public NotesFinder3() {
		setIconImage(Toolkit.getDefaultToolkit().getImage(MainFrame.class.getResource("/128x128.png"))); 
		setTitle(ToolDetails.messageboxtitle);
		setResizable(false);
		setBounds(100, 100, 549, 305);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBackground(Color.WHITE);
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		// Null layout: each component is placed by its own setBounds call, and the fixed 549 by
		// 305 window can't be resized, so nothing reflows.
		contentPanel.setLayout(null);
		
		JLabel label = new JLabel("");
		label.setBounds(187, 17, 0, 0);
		contentPanel.add(label);
		
		JLabel lblAccessToFile = new JLabel("ACCESS TO FILE SYSTEM");
		lblAccessToFile.setFont(new Font("Tahoma", Font.BOLD, 13));
		lblAccessToFile.setBounds(63, 76, 192, 23);
		contentPanel.add(lblAccessToFile);
		
		// Both status icons start as crosses; findNotes swaps them to ticks only when a directory
		// is found.
		lblAccessToFileIcon = new JLabel("");
		lblAccessToFileIcon.setBounds(379, 63, 46, 29);
		lblAccessToFileIcon.setIcon(new ImageIcon(MainFrame.class.getResource("/cross.png")));
		contentPanel.add(lblAccessToFileIcon);
		
		JLabel lblNotesInstalled = new JLabel("IBM NOTES INSTALLED");
		lblNotesInstalled.setFont(new Font("Tahoma", Font.BOLD, 13));
		lblNotesInstalled.setBounds(63, 106, 164, 14);
		contentPanel.add(lblNotesInstalled);
		
		lblNotesInstalledIcon = new JLabel("");
		lblNotesInstalledIcon.setBounds(380, 96, 46, 31);
		lblNotesInstalledIcon.setIcon(new ImageIcon(MainFrame.class.getResource("/cross.png")));
		contentPanel.add(lblNotesInstalledIcon);
		
		lblPublisherValue = new JLabel("");
		lblPublisherValue.setBounds(184, 135, 248, 14);
		contentPanel.add(lblPublisherValue);
		
		JButton btnSupport = new JButton("Support");
		btnSupport.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// If the browser can't be opened or the URI is rejected, the exception is
					// ignored and the click has no visible effect.
					Desktop.getDesktop().browse(new URI("http://messenger.providesupport.com/messenger/acme.html"));
				} catch (URISyntaxException | IOException ex) {
				}
			}
		});
		btnSupport.setBounds(163, 242, 89, 23);
		contentPanel.add(btnSupport);
		
		lblPleaseWait = new JLabel("Please Wait ....");
		lblPleaseWait.setFont(new Font("Yu Gothic UI", Font.BOLD, 12));
		lblPleaseWait.setBounds(60, 188, 119, 14);
		contentPanel.add(lblPleaseWait);
		
		lblLoading = new JLabel("");
		lblLoading.setBounds(367, 174, 46, 39);
		lblLoading.setIcon(new ImageIcon(MainFrame.class.getResource("/load2.gif")));
		contentPanel.add(lblLoading);
		
		JLabel lblPublisher = new JLabel("Publisher");
		lblPublisher.setFont(new Font("Tahoma", Font.BOLD, 11));
		lblPublisher.setBounds(61, 134, 81, 14);
		contentPanel.add(lblPublisher);
		
		JLabel lblEdition = new JLabel("Edition");
		lblEdition.setFont(new Font("Tahoma", Font.BOLD, 11));
		lblEdition.setBounds(61, 156, 46, 14);
		contentPanel.add(lblEdition);
		
		lblEditionValue = new JLabel("");
		lblEditionValue.setBounds(184, 156, 274, 14);
		contentPanel.add(lblEditionValue);
		
		btnOk = new JButton("Ok");
		// Ok stays disabled until findNotes finishes, whether or not a path was found.
		btnOk.setEnabled(false);
		btnOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				
		        // If several names match case-insensitively, the last one iterated wins; if none
		        // match, envPath keeps its previous value.
		        for (String envName : System.getenv().keySet()) {
		            if(envName.equalsIgnoreCase("PATH")){
		            	envPath=envName;
		            	System.out.println(envName);
		            }
		        }
		        
		        if(Notesfound){
		        	
		        		
		        		// System.getenv() returns an unmodifiable map, so a HashMap copy is needed
		        		// before a value can be replaced.
		        		Map< String , String > env = new HashMap<>(System.getenv());
		                // Launch the converter with PATH set to the Notes program directory
		        		env.put(envPath, pathfound);
		                System.out.println( env );
		                try {
					 		// Passing the command as a one-element array keeps the spaces inside
					 		// the executable name instead of splitting them into arguments; the
					 		// env array becomes the child's whole environment.
					 		Runtime.getRuntime().exec(new String[] {"Acme NSF To PST Converter.exe"},mapToStringArray(env));
						} catch (IOException e1) {
							e1.printStackTrace();
						}
		                // Only the found branch closes the dialog; otherwise the error is shown
		                // and the dialog stays open.
		                NotesFinder3.this.dispose();
		        }else{
		        	JOptionPane.showMessageDialog(dialog,"Enable to Find Notes Installation Please Install IBM Lotus Notes",ToolDetails.messageboxtitle,JOptionPane.ERROR_MESSAGE,new ImageIcon(MainFrame.class.getResource("/information-2.png")));
		        }
				
				
				
				
			}
		});
		btnOk.setBounds(280, 242, 89, 23);
		contentPanel.add(btnOk);
		
		lblBottomBar = new JLabel("");
		lblBottomBar.setBounds(0, 237, 543, 39);
		lblBottomBar.setIcon(new ImageIcon(MainFrame.class.getResource("/bottom2nd.png")));
		contentPanel.add(lblBottomBar);
		
		lblTopBar = new JLabel("");
		lblTopBar.setBounds(0, 0, 543, 54);
		lblTopBar.setIcon(new ImageIcon(MainFrame.class.getResource("/2nd-topbar.png")));
		contentPanel.add(lblTopBar);
		
	}
	static void findNotes() {
		// The first installer key is queried first, and the second key is tried only when this one
		// yields null, so a value under the first wins if both exist.
		String lotusQuery = "reg query \"HKCU\\Software\\Lotus\\Notes\\Installer\" /v PROGDIR";
		pathfound=getRegistryString(lotusQuery);
		System.out.println("Personal directory : "+getRegistryString(lotusQuery));
		if(pathfound==null){
			String ibmQuery = "reg query \"HKCU\\Software\\IBM\\Notes\\Installer\" /v PROGDIR";
			pathfound=getRegistryString(ibmQuery);
			System.out.println("Personal directory : "+getRegistryString(ibmQuery));
		}
		// On success this ticks both icons, fills the publisher label, hides the wait indicators
		// and enables Ok. On failure Ok is enabled too, so clicking it repeats the error, and the
		// wait indicators stay visible.
		if(pathfound!=null){
			
			Notesfound = true;
			lblAccessToFileIcon.setIcon(new ImageIcon(MainFrame.class.getResource("/tick.png")));
			lblNotesInstalledIcon.setIcon(new ImageIcon(MainFrame.class.getResource("/tick.png")));
			lblPublisherValue.setText("IBM");
			lblPleaseWait.setVisible(false);
			lblLoading.setVisible(false);
			btnOk.setEnabled(true);
		}
		else{
			btnOk.setEnabled(true);
			JOptionPane.showMessageDialog(dialog,"Enable to Find Notes Installation Please Install IBM Lotus Notes",ToolDetails.messageboxtitle,JOptionPane.ERROR_MESSAGE,new ImageIcon(MainFrame.class.getResource("/information-2.png")));
		}

	}
	/**
	 * Builds the "NAME=value" strings that Runtime.exec expects for an environment; the array is
	 * sized from map.size() and filled in the map's iteration order, so {"Path" -> "C:\Notes"}
	 * yields ["Path=C:\Notes"].
	 */
	static String[] mapToStringArray(Map< String, String > map)

	{

	    String[] strings = new String[map.size()];

	    int i = 0;

	    for ( Map.Entry< String , String >  e : map.entrySet() )

	    {

	        strings[i] = e.getKey() + '=' + e.getValue();
	        i++;
	    }

	    return strings;
	}
	/**
	 * Runs the command, reads its standard output to the end and returns the trimmed text after
	 * the first "REG_SZ"; for a line like "PROGDIR    REG_SZ    C:\Notes\" that gives "C:\Notes\".
	 * Output without the marker, as when the value is absent, and any exception both give null.
	 */
	public static String getRegistryString(String queryCommand) {
		try {
			
			Process process = Runtime.getRuntime().exec(queryCommand);
			// Output is drained on a separate thread while waitFor blocks, so the child can't
			// stall on a full pipe; join then ensures all output is in the buffer before it is
			// read.
			StreamReader reader = new StreamReader(process.getInputStream());
			
			reader.start();
			process.waitFor();
			reader.join();
			
			String result = reader.getResult();
			
			int p = result.indexOf(REGSTR_TOKEN);
			if(p==-1)
			{
				
			  return null;
			}
			return result.substring(p + REGSTR_TOKEN.length()).trim();
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Copies a stream byte by byte into a StringWriter, and each byte becomes one char of the same
	 * value, so the text is not decoded with any charset. An IOException ends the copy quietly and
	 * keeps what was read so far.
	 */
	static class StreamReader extends Thread {
		private InputStream is;
		
		private StringWriter sw;
		StreamReader(InputStream is) {
			this.is = is;
			sw = new StringWriter();
		}
		public void run() {
			try {
				
				int c;
				while((c=is.read())!=-1)
				{
					sw.write(c);
				}
			} catch (IOException e) {
			}
		}
		/**
		 * The result is complete only after the thread has finished, which getRegistryString
		 * ensures with join.
		 */
		String getResult() {	
			return sw.toString();
		}
	}
	/**
	 * Static copy of the Ok handler's steps; it disposes the static dialog field, so it depends on
	 * main having assigned that field first.
	 */
	static void ok(){
    for (String envName : System.getenv().keySet()) {
        if(envName.equalsIgnoreCase("PATH")){
        	envPath=envName;
        	System.out.println(envName);
        }
    }
    
    if(Notesfound){
    	
    		
    		Map< String , String > env = new HashMap<>(System.getenv());
            // Launch the converter with PATH set to the Notes program directory
    		env.put(envPath, pathfound);
            System.out.println( env );
            try {
		 		Runtime.getRuntime().exec(new String[] {"Acme NSF To PST Converter.exe"},mapToStringArray(env));
			} catch (IOException e1) {
				e1.printStackTrace();
			}
            dialog.dispose();
    }else{
    	JOptionPane.showMessageDialog(dialog,"Enable to Find Notes Installation Please Install IBM Lotus Notes",ToolDetails.messageboxtitle,JOptionPane.ERROR_MESSAGE,new ImageIcon(MainFrame.class.getResource("/information-2.png")));
    }
	}
}
