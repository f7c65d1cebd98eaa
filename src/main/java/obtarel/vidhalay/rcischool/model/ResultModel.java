/*
 * Pairs an exam name with its marks, both as text; marks starts as "", so an unset mark reads as
 * empty, not null.
 */
package obtarel.vidhalay.rcischool.model;

public class ResultModel {
    String examname;
    String marks = "";

    public String getExamname() {
        return examname;
    }

    public void setExamname(String examname) {
        this.examname = examname;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }
}
