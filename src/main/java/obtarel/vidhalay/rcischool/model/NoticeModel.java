/*
 * Carries one notice's id, title, description, date and file reference as strings filled in
 * through setters; the id has a setter but nothing here reads it back.
 */
package obtarel.vidhalay.rcischool.model;

public class NoticeModel {
    String noticeId;
    String noticeTitle;
    /**
     * Starts as "" rather than null, so getNoticeDes gives an empty string when no description was
     * set.
     */
    String noticeDes = "";
    String noticeDate;
    String file;

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeDes() {
        return noticeDes;
    }

    public void setNoticeDes(String noticeDes) {
        this.noticeDes = noticeDes;
    }

    public String getNoticeDate() {
        return noticeDate;
    }

    public void setNoticeDate(String noticeDate) {
        this.noticeDate = noticeDate;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
