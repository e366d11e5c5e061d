package email.code;

/**
 * Anchor class: NotesFinder3 finds its images through MainFrame.class.getResource.
 */
public class MainFrame {
}
