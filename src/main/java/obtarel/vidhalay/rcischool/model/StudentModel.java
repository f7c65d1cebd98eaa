/*
 * Carries one student's id, name, register number, class id, photo, class name, section and phone
 * as strings, and extends BaseModel; classesID and section can be set but have no getters here.
 */
package obtarel.vidhalay.rcischool.model;

import obtarel.vidhalay.rcischool.base.model.BaseModel;

public class StudentModel extends BaseModel {
    /**
     * studentID, classesID and registerNO match the key strings in Keys (KEY_STU_ID, KEY_CLS_ID,
     * KEY_REG_NUM).
     */
    String studentID;
    String name;
    String registerNO;
    String classesID;
    String photo;
    /**
     * Starts as "" so getClassN never returns null for an unset class name, while the other
     * getters do.
     */
    String classN = "";
    String section;
    String phone;

    public String getStudentID() {
        return studentID;
    }

    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegisterNO() {
        return registerNO;
    }

    public void setRegisterNO(String registerNO) {
        this.registerNO = registerNO;
    }

    public void setClassesID(String classesID) {
        this.classesID = classesID;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getClassN() {
        return classN;
    }

    public void setClassN(String classN) {
        this.classN = classN;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
