/*
 * Holds a backup tool's settings as public static fields that any class in the package can read
 * and reassign at runtime, because none are final. The fields cover the activation endpoint and
 * version label, the dialog title, a demo count and a licence-type number, and purchase, info and
 * help links, followed by many product-page links. The per-provider help links are instance
 * fields, so they can be read only through an All_Data object, unlike the rest. The source-option
 * arrays and input_default describe the single input choice offered. NotesFinder3 in this package
 * takes its titles from ToolDetails, not from here.
 */
package email.code;

public class All_Data{
	/**
	 * Ends in "?", so a caller can append query parameters directly to build the activation
	 * request.
	 */
	public static String ToolUri = "https://activation.acme.example/activation-tool/acme-yahoo-backup-tool-activation.php?";
	public static String version = " V-21.9";
	public static String messageboxtitle = "Acme Yahoo Backup Tool";
	/**
	 * demo_count and Lictype are mutable ints with no range check in this class.
	 */
	public static int demo_count = 50;
	public static int Lictype = 4;
	public static String buyurl = "https://www.acme.example/buynow/yahoo-backup.php";
	public static String infourl = "https://www.acme.example/yahoo-backup.php";
	public static String helpurl = "https://www.acme.example/software-guide/backup-yahoo-mail.html";
	public static String websiteurl = "https://www.acme.example";
	public static String helpuri = "http://messenger.providesupport.com/messenger/YOUR_CHAT_ID.html";
	/**
	 * Package-private and static: visible only to classes in email.code, and readable without an
	 * instance.
	 */
	static String serverlogin = "http://acme.example/server-login";
	 /**
	  * From here through the Yandex link the fields are non-static and package-private, so each
	  * All_Data object carries its own copy and code must construct one to read them.
	  */
	 String enableimapgmail = "https://www.acme.example/how-to/enable-imap-gmail.html";
	 String allowlesssecureappgmail = "https://www.acme.example/how-to/generate-app-password-in-gmail.html";
	 String generatethirdpartypassyahoo = "https://www.acme.example/how-to/generate-app-password-in-yahoo.html";
	 String multifatcorauthicationfor365 = "https://www.acme.example/how-to/generate-app-password-office365.html";
	 String turnofftwostepverificationgmail = "https://www.acme.example/how-to/generate-app-password-in-gmail.html";
	 String createapppasswordforaol = "https://www.acme.example/how-to/generate-app-password-in-aol.html";
	 String turnofftwostepverificationyahoo = "https://www.acme.example/how-to/generate-app-password-in-yahoo.html";
	 String createnewpasswordforhotmail = "https://www.acme.example/how-to/generate-app-password-in-hotmail.html";
	 String createnewpasswordfor365 = "https://www.acme.example/how-to/generate-app-password-office365.html";
	 String turnofftwostepverificationZohoMail = "https://www.acme.example/how-to/generate-app-password-for-zoho-mail.html";
	 String turnofftwostepverificationYandexMail = "https://yandex.com/support/passport/authorization/app-passwords.html";
	 /**
	  * Static again from here on; this field stays package-private while the ones below are
	  * public.
	  */
	 static String mailMigration="https://www.acme.example/email-migration.php";
	 public static String pstreccoverylink="https://www.acme.example/recovery/pst-recovery.php";
	 public static String Psttonsflink = "https://www.acme.example/recovery/pst-to-nsf-converter.php";
	 public static String nsftopstflink = "https://www.acme.example/recovery/nsf-to-pst-converter.php";
	 public static String edbreccoverylink = "https://www.acme.example/converter/edb-to-pst.php";
	 public static String ostreccoverylink = "https://www.acme.example/recovery/ost-file-recovery.php";
	 public static String ost = "https://www.acme.example/ost-to-pst-converter.php";
	 public static String gmail = "https://www.acme.example/gmail-backup.php";
	 public static String yahoo = "https://www.acme.example/yahoo-backup.php";
	 public static String imap="https://www.acme.example/imap-email-backup.php";
	 public static String office="https://www.acme.example/office365-backup.php";
	 /**
	  * Holds the same link as office, so both names lead to one page.
	  */
	 public static String officeBkprestore="https://www.acme.example/office365-backup.php";
	 public static String olm="https://www.acme.example/olm-converter.php";
	 public static String mbox="https://www.acme.example/mbox-exporter.php";
	 public static String eml="https://www.acme.example/eml-converter.php";
	 public static String emlx="https://www.acme.example/emlx-converter.php";
	 public static String msg="https://www.acme.example/msg-converter.php";
	 public static String hotmail="https://www.acme.example/hotmail-backup.php";
	 public static String yandex="https://www.acme.example/yandex-backup.php";
	 public static String amazon="https://www.acme.example/amazon-workmail-backup.php";
	 public static String pst2office="https://www.acme.example/outlook-to-office365-migration.php";
	 public static String mbox2office="https://www.acme.example/mbox-office365-migration.php";
	 public static String edbpst="https://www.acme.example/converter/edb-to-pst.php";
	 public static String opera="https://www.acme.example/opera-email-backup.php";
	 public static String aol="https://www.acme.example/aol-backup.php";
	 public static String zoho="https://www.acme.example/zoho-backup.php";
	 public static String icloud="https://www.acme.example/icloud-mail-backup.php";
	 public static String thunderbird="https://www.acme.example/thunderbird-backup.php";
	 public static String mailldir="https://www.acme.example/maildir-converter.php";
	 public static String godaddy="https://www.acme.example/godaddy-email-backup.php";
	 public static String hostgator="https://www.acme.example/hostgator-email-backup.php";
	 /**
	  * sop and sop_img have one entry each, so index 0 is the only valid index; code that pairs
	  * them by index needs both arrays kept the same length if entries are added.
	  */
	 String[] sop = {"Yahoo Mail"};
	 String[] sop_img = {"/yahoo-cb.png"};
	 /**
	  * Same text as sop[0], so a lookup of the default by its label finds the only option.
	  */
	 public static String input_default="Yahoo Mail";
}
