/*
 * Turns Android layout resource ids and view tags into binding objects for this app's data-binding
 * layouts. A static SparseIntArray maps each R.layout id to a small local constant from 1 to 50.
 * getDataBinder(View) switches on that constant, checks that the root view's tag equals the
 * expected "layout/<name>_0" string, and builds the matching binding class. getLayoutId goes the
 * other way, from tag string to R.layout id, through a HashMap, and convertBrIdToString turns a
 * numeric bindable-property id into its name through a SparseArray. collectDependencies hands the
 * data-binding runtime one further mapper from the base adapters library. All tables are filled in
 * static initialisers, and the shown methods only read them.
 */
package obtarel.vidhalay.rcischool;

import obtarel.vidhalay.rcischool.databinding.ActivityAccountBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityAddFeedbackBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityAdminAttendanceBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityAllRoutesBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityAttendanceAllBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityAttendanceBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityBusAttendanceBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityChangePasswordBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityCommonPrescriptionImageBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityCommonProfileBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityEventBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityExamSchduleBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityExpenseBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityFeeBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityFeeDetailBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityFeedbackBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityHolidayBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityHomeworkBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityLiveMapBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityLoginBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityMainBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityNoticeBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityOldTrackBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityParentBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityProfileBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityReportBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityResultBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityRoutesDrawBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivitySetParentLocationBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivitySplashBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityStaffAttendanceBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityStaffBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityStudentAttendanceBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityStudentBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityStudentSyllabusBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ActivityTimeTableBindingImpl;
import obtarel.vidhalay.rcischool.databinding.FragmentAttendanceAllBindingImpl;
import obtarel.vidhalay.rcischool.databinding.FragmentBusAttendanceBindingImpl;
import obtarel.vidhalay.rcischool.databinding.FragmentHomeBindingImpl;
import obtarel.vidhalay.rcischool.databinding.FragmentMoreBindingImpl;
import obtarel.vidhalay.rcischool.databinding.FragmentNotificationBindingImpl;
import obtarel.vidhalay.rcischool.databinding.FragmentStaffAttendanceBindingImpl;
import obtarel.vidhalay.rcischool.databinding.FragmentTrackBindingImpl;
import obtarel.vidhalay.rcischool.databinding.FragmentTrackSingleUserBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ListItemFeedbacksBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ListItemMoreBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ListItemPrescriptionReportBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ListItemSelectStudentBindingImpl;
import obtarel.vidhalay.rcischool.databinding.TabCustomBindingImpl;
import obtarel.vidhalay.rcischool.databinding.ToolbarBindingImpl;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data-binding library's DataBinderMapper so the runtime can ask this object for the
 * binding of any layout in this module. It works in three steps: the outer lookup turns a resource
 * id into a local constant, the switch turns that constant into a binding constructor, and the
 * nested holder classes answer the reverse tag and property-name queries. Adding a layout means
 * updating all three places in step, or a lookup succeeds in one table and fails in another.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, so 0 can mean "not a layout of this module". The positive check in getDataBinder depends
   * on no real constant ever being 0. Each constant must stay unique, or two layouts would share
   * one switch case.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYADDFEEDBACK = 2;

  private static final int LAYOUT_ACTIVITYADMINATTENDANCE = 3;

  private static final int LAYOUT_ACTIVITYALLROUTES = 4;

  private static final int LAYOUT_ACTIVITYATTENDANCE = 5;

  private static final int LAYOUT_ACTIVITYATTENDANCEALL = 6;

  private static final int LAYOUT_ACTIVITYBUSATTENDANCE = 7;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 8;

  private static final int LAYOUT_ACTIVITYCOMMONPRESCRIPTIONIMAGE = 9;

  private static final int LAYOUT_ACTIVITYCOMMONPROFILE = 10;

  private static final int LAYOUT_ACTIVITYEVENT = 11;

  private static final int LAYOUT_ACTIVITYEXAMSCHDULE = 12;

  private static final int LAYOUT_ACTIVITYEXPENSE = 13;

  private static final int LAYOUT_ACTIVITYFEE = 14;

  private static final int LAYOUT_ACTIVITYFEEDETAIL = 15;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 16;

  private static final int LAYOUT_ACTIVITYHOLIDAY = 17;

  private static final int LAYOUT_ACTIVITYHOMEWORK = 18;

  private static final int LAYOUT_ACTIVITYLIVEMAP = 19;

  private static final int LAYOUT_ACTIVITYLOGIN = 20;

  private static final int LAYOUT_ACTIVITYMAIN = 21;

  private static final int LAYOUT_ACTIVITYNOTICE = 22;

  private static final int LAYOUT_ACTIVITYOLDTRACK = 23;

  private static final int LAYOUT_ACTIVITYPARENT = 24;

  private static final int LAYOUT_ACTIVITYPROFILE = 25;

  private static final int LAYOUT_ACTIVITYREPORT = 26;

  private static final int LAYOUT_ACTIVITYRESULT = 27;

  private static final int LAYOUT_ACTIVITYROUTESDRAW = 28;

  private static final int LAYOUT_ACTIVITYSETPARENTLOCATION = 29;

  private static final int LAYOUT_ACTIVITYSPLASH = 30;

  private static final int LAYOUT_ACTIVITYSTAFF = 31;

  private static final int LAYOUT_ACTIVITYSTAFFATTENDANCE = 32;

  private static final int LAYOUT_ACTIVITYSTUDENT = 33;

  private static final int LAYOUT_ACTIVITYSTUDENTATTENDANCE = 34;

  private static final int LAYOUT_ACTIVITYSTUDENTSYLLABUS = 35;

  private static final int LAYOUT_ACTIVITYTIMETABLE = 36;

  /**
   * Fragment layouts continue the same numbering after the 36 activity constants, so the switch
   * needs no gaps or offsets between groups.
   */
  private static final int LAYOUT_FRAGMENTATTENDANCEALL = 37;

  private static final int LAYOUT_FRAGMENTBUSATTENDANCE = 38;

  private static final int LAYOUT_FRAGMENTHOME = 39;

  private static final int LAYOUT_FRAGMENTMORE = 40;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 41;

  private static final int LAYOUT_FRAGMENTSTAFFATTENDANCE = 42;

  private static final int LAYOUT_FRAGMENTTRACK = 43;

  private static final int LAYOUT_FRAGMENTTRACKSINGLEUSER = 44;

  /**
   * List-item layouts take 45 to 48 and are handled exactly like activity and fragment layouts;
   * the mapper makes no distinction by layout kind.
   */
  private static final int LAYOUT_LISTITEMFEEDBACKS = 45;

  private static final int LAYOUT_LISTITEMMORE = 46;

  private static final int LAYOUT_LISTITEMPRESCRIPTIONREPORT = 47;

  private static final int LAYOUT_LISTITEMSELECTSTUDENT = 48;

  private static final int LAYOUT_TABCUSTOM = 49;

  /**
   * The highest constant, 50, equals the number of entries put into INTERNAL_LAYOUT_ID_LOOKUP, and
   * also the capacity passed when creating it and the HashMap below.
   */
  private static final int LAYOUT_TOOLBAR = 50;

  /**
   * Keys are R.layout resource ids and values are the local constants above, so the large resource
   * ids never reach the switch. With capacity 50, the table holds all entries put below without
   * growing. Lookups use binary search over the sorted keys, which costs O(log n), about six
   * comparisons for 50 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // The static block runs once, when the class is initialised and before any instance method can
    // read the table. The order of the puts does not matter, because SparseIntArray keeps its keys
    // sorted on insert. A resource id put twice would keep only the later constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_add_feedback, LAYOUT_ACTIVITYADDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_admin_attendance, LAYOUT_ACTIVITYADMINATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_all_routes, LAYOUT_ACTIVITYALLROUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_attendance, LAYOUT_ACTIVITYATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_attendance_all, LAYOUT_ACTIVITYATTENDANCEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_bus_attendance, LAYOUT_ACTIVITYBUSATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_common_prescription_image, LAYOUT_ACTIVITYCOMMONPRESCRIPTIONIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_common_profile, LAYOUT_ACTIVITYCOMMONPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_event, LAYOUT_ACTIVITYEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_exam_schdule, LAYOUT_ACTIVITYEXAMSCHDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_expense, LAYOUT_ACTIVITYEXPENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_fee, LAYOUT_ACTIVITYFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_fee_detail, LAYOUT_ACTIVITYFEEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_holiday, LAYOUT_ACTIVITYHOLIDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_homework, LAYOUT_ACTIVITYHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_live_map, LAYOUT_ACTIVITYLIVEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_old_track, LAYOUT_ACTIVITYOLDTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_parent, LAYOUT_ACTIVITYPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_result, LAYOUT_ACTIVITYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_routes_draw, LAYOUT_ACTIVITYROUTESDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_set_parent_location, LAYOUT_ACTIVITYSETPARENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_staff, LAYOUT_ACTIVITYSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_staff_attendance, LAYOUT_ACTIVITYSTAFFATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_student, LAYOUT_ACTIVITYSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_student_attendance, LAYOUT_ACTIVITYSTUDENTATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_student_syllabus, LAYOUT_ACTIVITYSTUDENTSYLLABUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.activity_time_table, LAYOUT_ACTIVITYTIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.fragment_attendance_all, LAYOUT_FRAGMENTATTENDANCEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.fragment_bus_attendance, LAYOUT_FRAGMENTBUSATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.fragment_staff_attendance, LAYOUT_FRAGMENTSTAFFATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.fragment_track, LAYOUT_FRAGMENTTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.fragment_track_single_user, LAYOUT_FRAGMENTTRACKSINGLEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.list_item_feedbacks, LAYOUT_LISTITEMFEEDBACKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.list_item_more, LAYOUT_LISTITEMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.list_item_prescription_report, LAYOUT_LISTITEMPRESCRIPTIONREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.list_item_select_student, LAYOUT_LISTITEMSELECTSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.tab_custom, LAYOUT_TABCUSTOM);
    // The last entry maps the toolbar layout to 50. Any layout left out of this block makes
    // getDataBinder return null for it, even if a case for it exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(obtarel.vidhalay.rcischool.R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  /**
   * Builds the binding for a single root view. The method maps the resource id to a local
   * constant, requires a non-null tag on the view, then compares that tag with the one string the
   * matching case accepts. Example: layoutId = R.layout.fragment_home gives 39, which selects
   * LAYOUT_FRAGMENTHOME. A tag of "layout/fragment_home_0" then returns a new
   * FragmentHomeBindingImpl, while any other tag throws IllegalArgumentException. An id not in the
   * table returns null without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id this module does not own, the lookup yields 0 instead of throwing. That 0 carries
    // the request straight to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive constants are handled, so views from layouts outside this table are never
    // tag-checked here and cannot trigger either exception.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by whichever case runs. A null tag fails early with a
      // RuntimeException, before any string comparison.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through to the next. The
      // lookup only ever yields 1 to 50 or 0, and 0 was excluded above, so the switch has no
      // default and each positive value reaches exactly one case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNT: {
          // The literal is the receiver of equals, and the tag is typed Object. A tag that is not
          // a String, or a String with different text or letter case, simply fails the comparison
          // and leads to the throw below.
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch shows both which layout was
          // expected and what the view actually carried.
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDFEEDBACK: {
          if ("layout/activity_add_feedback_0".equals(tag)) {
            return new ActivityAddFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADMINATTENDANCE: {
          if ("layout/activity_admin_attendance_0".equals(tag)) {
            return new ActivityAdminAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_admin_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLROUTES: {
          if ("layout/activity_all_routes_0".equals(tag)) {
            return new ActivityAllRoutesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_routes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTENDANCE: {
          if ("layout/activity_attendance_0".equals(tag)) {
            return new ActivityAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTENDANCEALL: {
          if ("layout/activity_attendance_all_0".equals(tag)) {
            return new ActivityAttendanceAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendance_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSATTENDANCE: {
          if ("layout/activity_bus_attendance_0".equals(tag)) {
            return new ActivityBusAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        // Case 9 follows the same pattern: the tag text is the layout's resource name wrapped in
        // "layout/" and "_0". The string must stay identical to its key in InnerLayoutIdLookup so
        // the forward and reverse lookups agree.
        case  LAYOUT_ACTIVITYCOMMONPRESCRIPTIONIMAGE: {
          if ("layout/activity_common_prescription_image_0".equals(tag)) {
            return new ActivityCommonPrescriptionImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_prescription_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONPROFILE: {
          if ("layout/activity_common_profile_0".equals(tag)) {
            return new ActivityCommonProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENT: {
          if ("layout/activity_event_0".equals(tag)) {
            return new ActivityEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMSCHDULE: {
          if ("layout/activity_exam_schdule_0".equals(tag)) {
            return new ActivityExamSchduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_schdule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPENSE: {
          if ("layout/activity_expense_0".equals(tag)) {
            return new ActivityExpenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_expense is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEE: {
          if ("layout/activity_fee_0".equals(tag)) {
            return new ActivityFeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fee is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDETAIL: {
          if ("layout/activity_fee_detail_0".equals(tag)) {
            return new ActivityFeeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fee_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOLIDAY: {
          if ("layout/activity_holiday_0".equals(tag)) {
            return new ActivityHolidayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_holiday is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEWORK: {
          if ("layout/activity_homework_0".equals(tag)) {
            return new ActivityHomeworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_homework is invalid. Received: " + tag);
        }
        // Case 19 pairs the live-map layout with its binding. Renaming the layout file means
        // changing this literal, the message, the lookup key and the R.layout reference together.
        case  LAYOUT_ACTIVITYLIVEMAP: {
          if ("layout/activity_live_map_0".equals(tag)) {
            return new ActivityLiveMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICE: {
          if ("layout/activity_notice_0".equals(tag)) {
            return new ActivityNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOLDTRACK: {
          if ("layout/activity_old_track_0".equals(tag)) {
            return new ActivityOldTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_old_track is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARENT: {
          if ("layout/activity_parent_0".equals(tag)) {
            return new ActivityParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULT: {
          if ("layout/activity_result_0".equals(tag)) {
            return new ActivityResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROUTESDRAW: {
          if ("layout/activity_routes_draw_0".equals(tag)) {
            return new ActivityRoutesDrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_routes_draw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPARENTLOCATION: {
          if ("layout/activity_set_parent_location_0".equals(tag)) {
            return new ActivitySetParentLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_parent_location is invalid. Received: " + tag);
        }
        // Case 30 pairs the splash layout with its binding. As in every case, the binding is built
        // new on each call; the mapper caches nothing.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTAFF: {
          if ("layout/activity_staff_0".equals(tag)) {
            return new ActivityStaffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_staff is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTAFFATTENDANCE: {
          if ("layout/activity_staff_attendance_0".equals(tag)) {
            return new ActivityStaffAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_staff_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENT: {
          if ("layout/activity_student_0".equals(tag)) {
            return new ActivityStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTATTENDANCE: {
          if ("layout/activity_student_attendance_0".equals(tag)) {
            return new ActivityStudentAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTSYLLABUS: {
          if ("layout/activity_student_syllabus_0".equals(tag)) {
            return new ActivityStudentSyllabusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_syllabus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMETABLE: {
          if ("layout/activity_time_table_0".equals(tag)) {
            return new ActivityTimeTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time_table is invalid. Received: " + tag);
        }
        // Case 37 is the first fragment layout, and it is checked the same way as the activity
        // layouts before it.
        case  LAYOUT_FRAGMENTATTENDANCEALL: {
          if ("layout/fragment_attendance_all_0".equals(tag)) {
            return new FragmentAttendanceAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attendance_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSATTENDANCE: {
          if ("layout/fragment_bus_attendance_0".equals(tag)) {
            return new FragmentBusAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bus_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTAFFATTENDANCE: {
          if ("layout/fragment_staff_attendance_0".equals(tag)) {
            return new FragmentStaffAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_staff_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACK: {
          if ("layout/fragment_track_0".equals(tag)) {
            return new FragmentTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_track is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKSINGLEUSER: {
          if ("layout/fragment_track_single_user_0".equals(tag)) {
            return new FragmentTrackSingleUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_track_single_user is invalid. Received: " + tag);
        }
        // Case 45 is the first list-item layout. A list adapter that binds many rows calls this
        // case once per row view, and each row view must carry this same tag.
        case  LAYOUT_LISTITEMFEEDBACKS: {
          if ("layout/list_item_feedbacks_0".equals(tag)) {
            return new ListItemFeedbacksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_feedbacks is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMORE: {
          if ("layout/list_item_more_0".equals(tag)) {
            return new ListItemMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_more is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPRESCRIPTIONREPORT: {
          if ("layout/list_item_prescription_report_0".equals(tag)) {
            return new ListItemPrescriptionReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_prescription_report is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSELECTSTUDENT: {
          if ("layout/list_item_select_student_0".equals(tag)) {
            return new ListItemSelectStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_select_student is invalid. Received: " + tag);
        }
        // Case 49 pairs the tab layout with its binding. Like the others, it requires the exact
        // tag string, not just a tag that starts with the layout name.
        case  LAYOUT_TABCUSTOM: {
          if ("layout/tab_custom_0".equals(tag)) {
            return new TabCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_custom is invalid. Received: " + tag);
        }
        // Case 50 is the final case, matching the highest constant in INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the lookup returned 0, meaning the layout is not in this
    // module's table. A null result tells the caller this mapper has no binding for it.
    return null;
  }

  /**
   * Multi-root variant of getDataBinder. In the shown code it has only two outcomes: it returns
   * null, or it throws when a known layout's first view has no tag. No binding object is
   * constructed on any path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard makes sure views[0] exists before it is read. A null or empty array returns null
    // even for a known layout id.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same resource-id lookup as the single-view method, so 0 again marks a layout
    // outside this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whatever the layout id.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout resource id, using the holder class
   * below. It returns 0 for a null or unrecognised tag. Example: "layout/toolbar_0" gives
   * R.layout.toolbar, while "layout/toolbar_1" gives 0, because only the exact key strings are
   * stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 here skips the map entirely. 0 is the same "not found" value the method returns
    // for unknown tags, so callers get one sentinel for both cases.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys triggers InnerLayoutIdLookup's class initialisation on first use, so its table
    // is built only when the first tag lookup happens.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map returns a nullable Integer. Testing for null before unboxing avoids a
    // NullPointerException on a missing key and turns it into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric bindable-property id to its name through InnerBrLookup. Ids 0 to 4 give "_all",
   * "item", "isLogged", "selected" and "itemClickListener", and any other id gives null, since
   * SparseArray.get returns null for a missing key. Example: 3 gives "selected", and 7 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout table, the first call here initialises InnerBrLookup and fills its array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers the runtime should consult alongside this one. Here that is a single
   * new instance from the base adapters library, and a new list and a new mapper are created on
   * every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list capacity of 1 matches the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name as this one,
    // and an import would clash with it.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for property-id names. As a static nested class, it is initialised only when
   * sKeys is first read, so this table costs nothing until convertBrIdToString is called.
   */
  private static class InnerBrLookup {
    /**
     * Keys are small integer property ids, so SparseArray avoids boxing them. Lookups
     * binary-search the sorted keys.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 maps to "_all", and each following id maps to one property name. A new bindable
      // property needs a new unique id here, or convertBrIdToString returns null for it.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "isLogged");
      sKeys.put(3, "selected");
      sKeys.put(4, "itemClickListener");
    }
  }

  /**
   * Holder class for tag-to-layout lookups. It is initialised lazily on the first getLayoutId call
   * that gets past the null check, by the same class-initialisation rule as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings checked in getDataBinder, and values are R.layout resource
     * ids; 50 is the initial capacity hint. String keys are compared by equals, so the lookup is
     * case-sensitive and needs the full text.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // Each key must be character-for-character the literal its switch case accepts, and each
      // value must be the same R.layout id put into INTERNAL_LAYOUT_ID_LOOKUP for that layout, so
      // tag to id to constant round-trips to the same binding. A repeated key would keep only the
      // later value.
      sKeys.put("layout/activity_account_0", obtarel.vidhalay.rcischool.R.layout.activity_account);
      sKeys.put("layout/activity_add_feedback_0", obtarel.vidhalay.rcischool.R.layout.activity_add_feedback);
      sKeys.put("layout/activity_admin_attendance_0", obtarel.vidhalay.rcischool.R.layout.activity_admin_attendance);
      sKeys.put("layout/activity_all_routes_0", obtarel.vidhalay.rcischool.R.layout.activity_all_routes);
      sKeys.put("layout/activity_attendance_0", obtarel.vidhalay.rcischool.R.layout.activity_attendance);
      sKeys.put("layout/activity_attendance_all_0", obtarel.vidhalay.rcischool.R.layout.activity_attendance_all);
      sKeys.put("layout/activity_bus_attendance_0", obtarel.vidhalay.rcischool.R.layout.activity_bus_attendance);
      sKeys.put("layout/activity_change_password_0", obtarel.vidhalay.rcischool.R.layout.activity_change_password);
      sKeys.put("layout/activity_common_prescription_image_0", obtarel.vidhalay.rcischool.R.layout.activity_common_prescription_image);
      sKeys.put("layout/activity_common_profile_0", obtarel.vidhalay.rcischool.R.layout.activity_common_profile);
      sKeys.put("layout/activity_event_0", obtarel.vidhalay.rcischool.R.layout.activity_event);
      sKeys.put("layout/activity_exam_schdule_0", obtarel.vidhalay.rcischool.R.layout.activity_exam_schdule);
      sKeys.put("layout/activity_expense_0", obtarel.vidhalay.rcischool.R.layout.activity_expense);
      sKeys.put("layout/activity_fee_0", obtarel.vidhalay.rcischool.R.layout.activity_fee);
      sKeys.put("layout/activity_fee_detail_0", obtarel.vidhalay.rcischool.R.layout.activity_fee_detail);
      sKeys.put("layout/activity_feedback_0", obtarel.vidhalay.rcischool.R.layout.activity_feedback);
      sKeys.put("layout/activity_holiday_0", obtarel.vidhalay.rcischool.R.layout.activity_holiday);
      sKeys.put("layout/activity_homework_0", obtarel.vidhalay.rcischool.R.layout.activity_homework);
      sKeys.put("layout/activity_live_map_0", obtarel.vidhalay.rcischool.R.layout.activity_live_map);
      sKeys.put("layout/activity_login_0", obtarel.vidhalay.rcischool.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", obtarel.vidhalay.rcischool.R.layout.activity_main);
      sKeys.put("layout/activity_notice_0", obtarel.vidhalay.rcischool.R.layout.activity_notice);
      sKeys.put("layout/activity_old_track_0", obtarel.vidhalay.rcischool.R.layout.activity_old_track);
      sKeys.put("layout/activity_parent_0", obtarel.vidhalay.rcischool.R.layout.activity_parent);
      sKeys.put("layout/activity_profile_0", obtarel.vidhalay.rcischool.R.layout.activity_profile);
      sKeys.put("layout/activity_report_0", obtarel.vidhalay.rcischool.R.layout.activity_report);
      sKeys.put("layout/activity_result_0", obtarel.vidhalay.rcischool.R.layout.activity_result);
      sKeys.put("layout/activity_routes_draw_0", obtarel.vidhalay.rcischool.R.layout.activity_routes_draw);
      sKeys.put("layout/activity_set_parent_location_0", obtarel.vidhalay.rcischool.R.layout.activity_set_parent_location);
      sKeys.put("layout/activity_splash_0", obtarel.vidhalay.rcischool.R.layout.activity_splash);
      sKeys.put("layout/activity_staff_0", obtarel.vidhalay.rcischool.R.layout.activity_staff);
      sKeys.put("layout/activity_staff_attendance_0", obtarel.vidhalay.rcischool.R.layout.activity_staff_attendance);
      sKeys.put("layout/activity_student_0", obtarel.vidhalay.rcischool.R.layout.activity_student);
      sKeys.put("layout/activity_student_attendance_0", obtarel.vidhalay.rcischool.R.layout.activity_student_attendance);
      sKeys.put("layout/activity_student_syllabus_0", obtarel.vidhalay.rcischool.R.layout.activity_student_syllabus);
      sKeys.put("layout/activity_time_table_0", obtarel.vidhalay.rcischool.R.layout.activity_time_table);
      sKeys.put("layout/fragment_attendance_all_0", obtarel.vidhalay.rcischool.R.layout.fragment_attendance_all);
      sKeys.put("layout/fragment_bus_attendance_0", obtarel.vidhalay.rcischool.R.layout.fragment_bus_attendance);
      sKeys.put("layout/fragment_home_0", obtarel.vidhalay.rcischool.R.layout.fragment_home);
      sKeys.put("layout/fragment_more_0", obtarel.vidhalay.rcischool.R.layout.fragment_more);
      sKeys.put("layout/fragment_notification_0", obtarel.vidhalay.rcischool.R.layout.fragment_notification);
      sKeys.put("layout/fragment_staff_attendance_0", obtarel.vidhalay.rcischool.R.layout.fragment_staff_attendance);
      sKeys.put("layout/fragment_track_0", obtarel.vidhalay.rcischool.R.layout.fragment_track);
      sKeys.put("layout/fragment_track_single_user_0", obtarel.vidhalay.rcischool.R.layout.fragment_track_single_user);
      sKeys.put("layout/list_item_feedbacks_0", obtarel.vidhalay.rcischool.R.layout.list_item_feedbacks);
      sKeys.put("layout/list_item_more_0", obtarel.vidhalay.rcischool.R.layout.list_item_more);
      sKeys.put("layout/list_item_prescription_report_0", obtarel.vidhalay.rcischool.R.layout.list_item_prescription_report);
      sKeys.put("layout/list_item_select_student_0", obtarel.vidhalay.rcischool.R.layout.list_item_select_student);
      sKeys.put("layout/tab_custom_0", obtarel.vidhalay.rcischool.R.layout.tab_custom);
      // The toolbar entry closes the table, giving it the same 50 layouts as
      // INTERNAL_LAYOUT_ID_LOOKUP. A layout present in one table but missing from the other would
      // resolve in one direction only.
      sKeys.put("layout/toolbar_0", obtarel.vidhalay.rcischool.R.layout.toolbar);
    }
  }
}
