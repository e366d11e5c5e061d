/*
 * Static, reassignable settings for the NSF-to-PST converter: activation endpoint, version label,
 * dialog titles, a licence-type number, and purchase, info and help links; NotesFinder3 takes its
 * window and error titles from messageboxtitle.
 */
package email.code;

public class ToolDetails{
	/**
	 * Ends in "?" so query parameters can be appended directly.
	 */
	public static String ToolUri = "https://activation.acme.example/activation-tool/acme-nsf-to-pst-converter-activation.php?";
	public static String version = " V-22.3";
	public static String messageboxtitle = "Acme NSF To PST Converter";
	public static String messageboxtitleLic = "Acme NSF To PST Converter";
	public static int Lictype = 4;
	public static String websiteurl = "https://www.acme.example";
	public static String helpuri = "http://messenger.providesupport.com/messenger/YOUR_CHAT_ID.html";
	public static String buyurl = "https://www.acme.example/buynow/nsf-to-pst-converter.php";
	public static String infourl = "https://www.acme.example/recovery/nsf-to-pst-converter.php";
	public static String helpurl = "https://www.acme.example/software-guide/convert-nsf-to-pst.html";
}
