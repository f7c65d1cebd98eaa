/*
 * Serializable mutable holder for one student's fee record: class, name, fee type, total,
 * discount, date, paid status, payment and due, all as strings. Being Serializable, a whole record
 * can be written into a Bundle or Intent extra. Nothing here derives due from total, discount and
 * payment, so whoever sets them must keep those values consistent.
 */
package obtarel.vidhalay.rcischool.model;

import java.io.Serializable;

public class FeeModel implements Serializable {
    /**
     * Has a setter but no getter, so outside this package the ID can be written but not read back.
     */
    String studentID;
    String classes;
    String studentName;
    String jsnFeetype;
    String totalamount;
    String discount;
    String date;
    String paidstatus;
    String payment;
    String due;

    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }

    public String getClasses() {
        return classes;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getJsnFeetype() {
        return jsnFeetype;
    }

    public void setJsnFeetype(String jsnFeetype) {
        this.jsnFeetype = jsnFeetype;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPaidstatus() {
        return paidstatus;
    }

    public void setPaidstatus(String paidstatus) {
        this.paidstatus = paidstatus;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getDue() {
        return due;
    }

    public void setDue(String due) {
        this.due = due;
    }
}
