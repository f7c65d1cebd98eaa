/*
 * Plain mutable holder for one holiday entry: title, description, file and a from/to date range,
 * all strings. desc and file start as empty strings, so their getters return "" rather than null
 * before being set, while title and both dates start null.
 */
package obtarel.vidhalay.rcischool.model;

public class HolidayModel {
    String title;
    String desc = "";
    String file = "";
    String toDate;
    String fromDate;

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

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }
}
