/*
 * Plain mutable holder for one exam-schedule row: nine string fields, each with a getter and a
 * setter. Nothing is validated or parsed, so dates and times come back exactly as they were set.
 * Unlike the other models here, it does not extend BaseModel, is not Parcelable and carries no
 * Gson annotations.
 */
package obtarel.vidhalay.rcischool.model;

public class ExamScheduleModel {
    /**
     * Package-private and null until set; edate, examfrom and examto stay raw strings, not date
     * types.
     */
    String exam,classes,section,subject,edate,examfrom,examto,examscheduleID,room;

    public String getExamscheduleID() {
        return examscheduleID;
    }

    public void setExamscheduleID(String examscheduleID) {
        this.examscheduleID = examscheduleID;
    }

    public String getExam() {
        return exam;
    }

    public void setExam(String exam) {
        this.exam = exam;
    }

    public String getClasses() {
        return classes;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getEdate() {
        return edate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public String getExamfrom() {
        return examfrom;
    }

    public void setExamfrom(String examfrom) {
        this.examfrom = examfrom;
    }

    public String getExamto() {
        return examto;
    }

    public void setExamto(String examto) {
        this.examto = examto;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }
}
