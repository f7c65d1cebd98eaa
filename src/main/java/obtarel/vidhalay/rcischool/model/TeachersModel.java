/*
 * Holds one teacher's name, designation, phone, register number and photo as strings, each with a
 * plain getter and setter and null until set. Unlike StudentModel it does not extend BaseModel, so
 * code typed to BaseModel cannot take it.
 */
package obtarel.vidhalay.rcischool.model;

public class TeachersModel {
    String name;
    String designation;
    String phone;
    String registerNO;
    String photo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegisterNO() {
        return registerNO;
    }

    public void setRegisterNO(String registerNO) {
        this.registerNO = registerNO;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
