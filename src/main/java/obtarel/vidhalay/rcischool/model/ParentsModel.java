/*
 * Groups a parent record's father and mother names, phone, id and a list of StudentModel objects,
 * all filled through setters; parentsID can be set but is never read back here.
 */
package obtarel.vidhalay.rcischool.model;

import java.util.ArrayList;

public class ParentsModel {
    String father_name;
    String mother_name;
    String phone;
    String parentsID;
    /**
     * Held by reference: the getter returns this same list, so edits made through it change the
     * model; it stays null until setStudentModelArrayList is called.
     */
    ArrayList<StudentModel> studentModelArrayList;

    public String getFather_name() {
        return father_name;
    }

    public void setFather_name(String father_name) {
        this.father_name = father_name;
    }

    public String getMother_name() {
        return mother_name;
    }

    public void setMother_name(String mother_name) {
        this.mother_name = mother_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setParentsID(String parentsID) {
        this.parentsID = parentsID;
    }

    public ArrayList<StudentModel> getStudentModelArrayList() {
        return studentModelArrayList;
    }

    public void setStudentModelArrayList(ArrayList<StudentModel> studentModelArrayList) {
        this.studentModelArrayList = studentModelArrayList;
    }
}
