/*
 * Plain mutable holder for one homework assignment: title, description, file, subject, end date
 * and submission date, stored as strings with no date parsing or validation.
 */
package obtarel.vidhalay.rcischool.model;

public class HomeWorkModel {
    /**
     * assignmentID, classesID and originalfile have setters but no getters, so outside the package
     * they can be written but not read.
     */
    String assignmentID;
    String title;
    String description;
    String file;
    /**
     * Only endDate starts as an empty string; every other field starts null, so check those before
     * calling string methods on them.
     */
    String endDate = "";
    String subject;
    String classesID;
    String originalfile;
    String submittedDate;

    public void setAssignmentID(String assignmentID) {
        this.assignmentID = assignmentID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setClassesID(String classesID) {
        this.classesID = classesID;
    }

    public void setOriginalfile(String originalfile) {
        this.originalfile = originalfile;
    }

    public String getSubmittedDate() {
        return submittedDate;
    }

    public void setSubmittedDate(String submittedDate) {
        this.submittedDate = submittedDate;
    }
}
