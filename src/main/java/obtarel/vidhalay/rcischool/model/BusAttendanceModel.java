/*
 * Plain mutable holder for one bus attendance record: a name with in and out times kept as
 * strings, so no time format is checked; every field starts null until its setter runs.
 */
package obtarel.vidhalay.rcischool.model;

public class BusAttendanceModel {
    String name;
    String inTime;
    String outTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }
}
