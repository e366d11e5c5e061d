/*
 * Drives NotesFinder3.main end to end and checks what it leaves in its static fields and on
 * screen. Each test writes registry lines to the file named by REGISTRY_FILE, runs main, then
 * reads the dialog's labels and buttons on the Swing event thread. Because the results live in
 * statics and the windows outlive main, every test starts with cleared fields and no converter
 * log, and ends with all windows disposed. Error boxes are closed by a background poller, which is
 * started before main so that it is already watching when the box appears. Program launches are
 * checked through the log files they write.
 */
package email.code;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs NotesFinder3.main against stubs/reg, which reads the registry file that REGISTRY_FILE
 * names (set by Surefire in pom.xml).
 */
class NotesFinder3Test {

	/**
	 * Registry lines have the form key|value name|type|data, so each test appends the install path
	 * to one of these prefixes.
	 */
	static final String LOTUS = "HKCU\\Software\\Lotus\\Notes\\Installer|PROGDIR|REG_SZ|";
	static final String IBM = "HKEY_CURRENT_USER\\Software\\IBM\\Notes\\Installer|PROGDIR|REG_SZ|";
	/**
	 * The log is deleted before each test, so its absence afterwards means the converter was never
	 * started.
	 */
	static final Path CONVERTER_LOG = Path.of(System.getenv("CONVERTER_LOG"));
	static final String NOT_FOUND = "Enable to Find Notes Installation Please Install IBM Lotus Notes";

	@BeforeEach
	void reset() throws Exception {
		// These statics survive from one test to the next in the same JVM, so a stale path would
		// hide a failed lookup.
		NotesFinder3.Notesfound = false;
		NotesFinder3.pathfound = null;
		Files.deleteIfExists(CONVERTER_LOG);
	}

	@AfterEach
	void closeAll() throws Exception {
		// invokeAndWait makes sure the windows are gone before the next test runs.
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
	}

	static void registry(String... lines) throws Exception {
		// A trailing newline is always added, so registry() with no arguments writes a single
		// blank line, which is a registry with no keys.
		Files.write(Path.of(System.getenv("REGISTRY_FILE")), String.join("\n", lines).concat("\n").getBytes());
	}

	/** Waits on another thread for the modal error box, closes it and gives its message. */
	static CompletableFuture<Object> closeErrorBox() {
		// The error box is found as a showing JDialog whose first content component is a
		// JOptionPane, and the message is read before the dispose queued on the event thread takes
		// effect.
		return CompletableFuture.supplyAsync(() -> {
			while (true) {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing()
							&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
						JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
						SwingUtilities.invokeLater(w::dispose);
						return pane.getMessage();
					}
				}
				try {
					// This loop has no limit of its own, so callers bound the wait with get and a
					// 10 second timeout.
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return null;
				}
			}
		});
	}

	/** Waits for a stand-in to write its log and gives what it wrote. */
	static String waitForLog(Path log) throws Exception {
		// Waits at most 200 × 50 ms = 10 s for the file to exist and be non-empty, then reads it
		// anyway so that a timeout fails the assertion.
		for (int i = 0; i < 200 && (!Files.exists(log) || Files.size(log) == 0); i++) {
			Thread.sleep(50);
		}
		return Files.readString(log);
	}

	static String icon(JLabel label) {
		// Tests compare only the end of the description, so the result does not depend on where
		// the image resource is located.
		return ((ImageIcon) label.getIcon()).getDescription();
	}

	@Test
	void lotusKeyFound() throws Exception {
		registry(LOTUS + "/opt/lotus notes/");
		NotesFinder3.main(new String[0]);
		SwingUtilities.invokeAndWait(() -> {
			assertTrue(NotesFinder3.dialog.isShowing());
			assertEquals(ToolDetails.messageboxtitle, NotesFinder3.dialog.getTitle());
			assertTrue(icon(NotesFinder3.lblAccessToFileIcon).endsWith("/tick.png"));
			assertTrue(icon(NotesFinder3.lblNotesInstalledIcon).endsWith("/tick.png"));
			assertEquals("IBM", NotesFinder3.lblPublisherValue.getText());
			assertFalse(NotesFinder3.lblPleaseWait.isVisible());
			assertFalse(NotesFinder3.lblLoading.isVisible());
			assertTrue(NotesFinder3.btnOk.isEnabled());
		});
		// The path is taken exactly as stored, trailing slash included.
		assertEquals("/opt/lotus notes/", NotesFinder3.pathfound);
	}

	@Test
	void ibmKeyFoundWhenLotusKeyIsAbsent() throws Exception {
		// The first line has the right key but the wrong value name, so only the second key can
		// supply the path.
		registry("HKCU\\Software\\Lotus\\Notes\\Installer|OTHER|REG_SZ|/wrong", IBM + "/opt/ibm");
		NotesFinder3.main(new String[0]);
		assertEquals("/opt/ibm", NotesFinder3.pathfound);
		assertTrue(NotesFinder3.Notesfound);
	}

	@Test
	void neitherKeyShowsTheErrorBox() throws Exception {
		registry("HKCU\\Software\\Other|PROGDIR|REG_SZ|/opt/other");
		CompletableFuture<Object> box = closeErrorBox();
		NotesFinder3.main(new String[0]);
		assertEquals(NOT_FOUND, box.get(10, TimeUnit.SECONDS));
		assertNull(NotesFinder3.pathfound);
		assertFalse(NotesFinder3.Notesfound);
		assertTrue(NotesFinder3.btnOk.isEnabled());
		assertTrue(icon(NotesFinder3.lblAccessToFileIcon).endsWith("/cross.png"));
	}

	@Test
	void registryOutputIsCutAfterRegSz() {
		// Everything after REG_SZ is trimmed, so the inner space is kept and the trailing space is
		// dropped. A line with another type, or a command that cannot run, gives null.
		assertEquals("/opt/x y", NotesFinder3.getRegistryString("echo PROGDIR REG_SZ /opt/x y "));
		assertNull(NotesFinder3.getRegistryString("echo PROGDIR REG_DWORD 0x1"));
		assertNull(NotesFinder3.getRegistryString("no-such-command-here"));
	}

	@Test
	void okStartsTheConverterWithPathSetToNotes() throws Exception {
		registry(LOTUS + "/opt/lotus notes/");
		NotesFinder3.main(new String[0]);
		SwingUtilities.invokeAndWait(NotesFinder3.btnOk::doClick);
		assertEquals("PATH=/opt/lotus notes/\n", waitForLog(CONVERTER_LOG));
		assertFalse(NotesFinder3.dialog.isDisplayable());
	}

	@Test
	void okWithNothingFoundShowsTheErrorBoxAgain() throws Exception {
		registry();
		CompletableFuture<Object> first = closeErrorBox();
		NotesFinder3.main(new String[0]);
		first.get(10, TimeUnit.SECONDS);
		CompletableFuture<Object> second = closeErrorBox();
		// invokeLater returns at once, so the test waits on the poller rather than on a click that
		// opens a modal box.
		SwingUtilities.invokeLater(NotesFinder3.btnOk::doClick);
		assertEquals(NOT_FOUND, second.get(10, TimeUnit.SECONDS));
		// With nothing found, OK leaves the dialog open and starts nothing.
		assertTrue(NotesFinder3.dialog.isDisplayable());
		assertFalse(Files.exists(CONVERTER_LOG));
	}

	@Test
	void okCalledByCodeStartsTheConverter() throws Exception {
		registry(IBM + "/opt/ibm");
		NotesFinder3.main(new String[0]);
		// Calls ok directly from the test thread rather than from the event thread.
		NotesFinder3.ok();
		assertEquals("PATH=/opt/ibm\n", waitForLog(CONVERTER_LOG));
		assertFalse(NotesFinder3.dialog.isDisplayable());
	}

	@Test
	void supportOpensTheChatPageInTheBrowser() throws Exception {
		Path log = Path.of(System.getenv("BROWSER_LOG"));
		Files.deleteIfExists(log);
		registry(LOTUS + "/opt/notes");
		NotesFinder3.main(new String[0]);
		// There is no field for the Support button, so it is found by its text among the first
		// panel's components.
		Container panel = (Container) NotesFinder3.dialog.getContentPane().getComponent(0);
		for (Component c : panel.getComponents()) {
			if (c instanceof AbstractButton && "Support".equals(((AbstractButton) c).getText())) {
				SwingUtilities.invokeAndWait(((AbstractButton) c)::doClick);
			}
		}
		// The browser's log records the chat page address that was opened, followed by a newline.
		assertEquals("http://messenger.providesupport.com/messenger/acme.html\n", waitForLog(log));
	}
}
