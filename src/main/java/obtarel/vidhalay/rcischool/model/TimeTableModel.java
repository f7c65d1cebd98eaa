/*
 * Describes one timetable slot (class, section, day, room, subject, teacher, and start and end
 * times as text) plus a Date used only for ordering. Sorting a list of these, for example with
 * Collections.sort, orders the slots by that Date, so setDateTime must be called on every entry
 * first.
 */
package obtarel.vidhalay.rcischool.model;

import java.util.Date;

public class TimeTableModel implements Comparable<TimeTableModel> {
    String classes;
    String routineID;
    String days;
    String end_time;
    String room;
    String section;
    String start_time;
    String subject;
    String teacher;
    /**
     * Not derived from days or start_time here; whoever builds the entry must set it.
     */
    Date dateTime;

    public String getClasses() {
        return classes;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    public void setRoutineID(String routineID) {
        this.routineID = routineID;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * The earlier dateTime sorts first; slots with equal dates compare as 0 and keep their input
     * order under the stable Collections.sort. A null dateTime on either side throws
     * NullPointerException.
     */
    @Override
    public int compareTo(TimeTableModel other) {
        return dateTime.compareTo(other.dateTime);
    }
}
