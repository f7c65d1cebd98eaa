package obtarel.vidhalay.rcischool.utility;

public class URL {
    public static String SERVER = System.getProperty("rcischool.server", "http://127.0.0.1:8642/");
    public static String ACTION_BASE_URL = SERVER + "api/action";        // POST form/multipart, field `action`
    public static String login_api = SERVER + "api/login";                // POST form username,password,device_token
    public static String device_list = SERVER + "gps/device_list";        // GET
    public static String device_attend = SERVER + "gps/device_attend";    // POST device,date
    public static String device_last_data = SERVER + "gps/device_last_data"; // POST device
    public static String device_wise_route = SERVER + "gps/device_wise_route"; // POST device,date
    public static String device_by_register = SERVER + "gps/device_by_register"; // POST registerNO (presenter)
}
