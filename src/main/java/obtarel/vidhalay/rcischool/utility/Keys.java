/*
 * Key strings shared by the writers and readers of SharePrefrence entries and of fields in the
 * stored student JSON.
 */
package obtarel.vidhalay.rcischool.utility;

public class Keys {
    public static final String KEY_USER_TYPE = "user_type";
    public static final String KEY_IS_LOGIN = "is_login";
    public static final String KEY_PROFILE = "profile";
    public static final String KEY_IS_TRANSPORT = "is_transport";
    /**
     * Holds a JSON array of student objects as text; STUDENT_POSITION holds the selected index as
     * text, for example "1" for the second object, which Utills.getStudentDetail parses.
     */
    public static final String KEY_JSON_STUDENT = "json_student";
    public static final String KEY_TEACHER_STU_USERNAME = "teacher_stu_username";
    public static final String KEY_CLASSID_TEACHER = "classid_teacher";
    public static final String KEY_TEACHER_REG_NUMBER = "teacher_reg_number";
    public static final String KEY_REGISTRATION_NMBER_TEACHER = "registration_number_teacher";
    public static final String KEY_TEACHER = "is_teacher";
    public static final String STUDENT_POSITION = "student_position";

    /**
     * These name fields inside one student object, not preference keys; getStudentDetail returns
     * "" for any field that object lacks.
     */
    public static final String KEY_STU_ID = "studentID";
    public static final String KEY_CLS_ID = "classesID";
    public static final String KEY_SECTION_ID = "sectionID";
    public static final String KEY_NAME = "name";
    public static final String KEY_REG_NUM = "registerNO";
}
