/*
 * Carries one syllabus entry's title, description and file reference as strings; all three stay
 * null until their setters run, and no setter checks its value.
 */
package obtarel.vidhalay.rcischool.model;

public class SyllabusModel {
    String title;
    String desc;
    String file;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
