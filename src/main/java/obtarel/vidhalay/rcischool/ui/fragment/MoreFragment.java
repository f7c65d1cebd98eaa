/*
 * Builds the role-specific option grid of the "more" screen and sends taps on it to the matching
 * screens. onCreateView reads the stored user type once into userType. LoadData uses that value to
 * fill arrayList with icon-and-title tiles and bind them to a two-column grid. userSelection uses
 * the same value to pick one of four click handlers, and each handler maps a tapped adapter
 * position to an activity by index. The order of tiles in LoadData and the position checks in the
 * handlers must therefore change together. The logout button calls prefDelete on the preference
 * helper and then starts the login screen as a fresh task.
 */
package obtarel.vidhalay.rcischool.ui.fragment;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.adapter.RecyclerViewArrayAdapter;
import obtarel.vidhalay.rcischool.base.fragment.BaseFragment;
import obtarel.vidhalay.rcischool.databinding.FragmentMoreBinding;
import obtarel.vidhalay.rcischool.model.MoreModel;
import obtarel.vidhalay.rcischool.ui.activity.AccountActivity;
import obtarel.vidhalay.rcischool.ui.activity.AddFeedbaclActivity;
import obtarel.vidhalay.rcischool.ui.activity.AdminAttendanceActivity;
import obtarel.vidhalay.rcischool.ui.activity.AttendanceActivity;
import obtarel.vidhalay.rcischool.ui.activity.BusAttendanceActivity;
import obtarel.vidhalay.rcischool.ui.activity.CommonProfileActivity;
import obtarel.vidhalay.rcischool.ui.activity.EventActivity;
import obtarel.vidhalay.rcischool.ui.activity.ExamScheduleActivity;
import obtarel.vidhalay.rcischool.ui.activity.ExpenseActivity;
import obtarel.vidhalay.rcischool.ui.activity.FeeActivity;
import obtarel.vidhalay.rcischool.ui.activity.FeedbackActivity;
import obtarel.vidhalay.rcischool.ui.activity.GalleryActivity;
import obtarel.vidhalay.rcischool.ui.activity.HolidayActivity;
import obtarel.vidhalay.rcischool.ui.activity.HomeWorkActivity;
import obtarel.vidhalay.rcischool.ui.activity.LoginActivity;
import obtarel.vidhalay.rcischool.ui.activity.NoticeActivity;
import obtarel.vidhalay.rcischool.ui.activity.ParentActivity;
import obtarel.vidhalay.rcischool.ui.activity.ProfileActivity;
import obtarel.vidhalay.rcischool.ui.activity.ReportActivity;
import obtarel.vidhalay.rcischool.ui.activity.ResultActivity;
import obtarel.vidhalay.rcischool.ui.activity.StaffActivity;
import obtarel.vidhalay.rcischool.ui.activity.StudentActivity;
import obtarel.vidhalay.rcischool.ui.activity.StudentAttendance;
import obtarel.vidhalay.rcischool.ui.activity.SyllabusActivity;
import obtarel.vidhalay.rcischool.ui.activity.TimeTableActivity;
import obtarel.vidhalay.rcischool.utility.Keys;
import obtarel.vidhalay.rcischool.utility.RecyclerItemClickListener;
import obtarel.vidhalay.rcischool.utility.SharePrefrence;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class MoreFragment extends BaseFragment {


    /**
     * View binding for fragment_more. It is set in onCreateView and used by LoadData to reach the
     * options grid, so LoadData must run after inflation.
     */
    FragmentMoreBinding mBinding;
    /**
     * Role code read from preferences: "0" student, "1" admin, "2" teacher and "3" transporter,
     * going by the comments in LoadData's cases. Both LoadData and userSelection switch on it, so
     * it must be set and non-null before either runs, because a switch on a null String throws
     * NullPointerException.
     */
    String userType;
    /**
     * Tiles for the current role, in display order. A tile's index is the position that the click
     * handlers receive.
     */
    ArrayList<MoreModel> arrayList;

    /**
     * Inflates the layout, reads the role and builds the grid. It then wires logout and item taps
     * before returning the bound root view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false);
        // Read only here, so a change to the stored role takes effect only when the view is
        // created again.
        userType = SharePrefrence.getInstance(getActivity()).getString(Keys.KEY_USER_TYPE);
        // Must follow the userType read above, because the switch in LoadData depends on it.
        LoadData();

        mBinding.btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference helper's prefDelete runs before the login screen is launched.
                SharePrefrence.getInstance(getActivity()).prefDelete();
                Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK starts login as the root of a fresh task and
                // finishes the activities already in it, so Back cannot return to this screen
                // after logout.
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(loginIntent);
            }
        });

        // Taps are caught by a touch listener on the grid rather than by the adapter. The reported
        // position is the adapter index, which userSelection treats as an index into the role's
        // tile list.
        mBinding.recyOptions.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                userSelection(position);

            }
        }));
        return mBinding.getRoot();
    }


    /**
     * Rebuilds arrayList from scratch for the current role and attaches a new adapter with a
     * two-column grid. An unknown role matches no case, leaves the list empty and gives an empty
     * grid. The order of the add calls in each case fixes the positions the click handlers expect.
     * For example, the admin case adds Account sixth, so tapping it arrives as position 5 and
     * ClickAdmin opens the account chooser.
     */
    private void LoadData() {
        arrayList = new ArrayList<>();
        switch (userType) {
            // Student: 13 tiles at positions 0 to 12, handled by clickStudent.
            case "0":
                //student
                MoreModel model1 = new MoreModel();
                model1.setImages(R.drawable.ic_profile);
                model1.setTitles("Profile");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_time_table);
                model1.setTitles("Time Table");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_holiday);
                model1.setTitles("Holiday");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_fee);
                model1.setTitles("Fees");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_attendance);
                model1.setTitles("Attendance");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_books);
                model1.setTitles("Syllabus");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_time_table);
                model1.setTitles("Exam Schedule");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_result);
                model1.setTitles("Result");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_homework);
                model1.setTitles("Homework");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_note);
                model1.setTitles("Note");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_event);
                model1.setTitles("Event");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_add_a_photo);
                model1.setTitles("Gallery");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_feedback);
                model1.setTitles("Feedbacks");
                arrayList.add(model1);
                break;
            // Admin: 14 tiles at positions 0 to 13, handled by ClickAdmin. model1 reuses the
            // declaration from the student case, which stays in scope across the whole switch
            // block.
            case "1":
                //admin
                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_profile);
                model1.setTitles("Profile");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_staff);
                model1.setTitles("Staff");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_parent);
                model1.setTitles("Parent");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_students);
                model1.setTitles("Students");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_books);
                model1.setTitles("Sms Report");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_fee);
                model1.setTitles("Account");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_attendance);
                model1.setTitles("Attendance");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_schedule);
                model1.setTitles("Exam Schedule");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_homework);
                model1.setTitles("Homework");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_holiday);
                model1.setTitles("Holiday");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_note);
                model1.setTitles("Note");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_event);
                model1.setTitles("Event");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_add_a_photo);
                model1.setTitles("Gallery");
                arrayList.add(model1);
                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_feedback);
                model1.setTitles("Feedbacks");
                arrayList.add(model1);
                break;
            // Teacher: 8 tiles at positions 0 to 7, handled by ClickTeacher.
            case "2":
                //teacher
                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_profile);
                model1.setTitles("Profile");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_parent);
                model1.setTitles("Parents");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_students);
                model1.setTitles("Students");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_attendance);
                model1.setTitles("Attendance");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_holiday);
                model1.setTitles("Holiday");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_note);
                model1.setTitles("Note");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_event);
                model1.setTitles("Event");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_add_a_photo);
                model1.setTitles("Gallery");
                arrayList.add(model1);
                break;
            // Transporter: 6 tiles at positions 0 to 5, handled by clickTransporter.
            case "3":
                //trasporter
                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_profile);
                model1.setTitles("Profile");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_holiday);
                model1.setTitles("Holiday");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_attendance);
                model1.setTitles("Bus Attendance");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_note);
                model1.setTitles("Note");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_event);
                model1.setTitles("Event");
                arrayList.add(model1);

                model1 = new MoreModel();
                model1.setImages(R.drawable.ic_add_a_photo);
                model1.setTitles("Gallery");
                arrayList.add(model1);
                break;
        }
        RecyclerViewArrayAdapter adapter = new RecyclerViewArrayAdapter(arrayList);
        // The grid has two columns, so position n is shown in row n / 2 and column n % 2. For
        // example, position 5 lands in the third row, right column.
        mBinding.recyOptions.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mBinding.recyOptions.setAdapter(adapter);

    }

    /**
     * Sends a tapped position to the handler for the role read in onCreateView. An unknown role
     * does nothing. The case labels must match those in LoadData's switch, since both decide by
     * the same value.
     */
    private void userSelection(int position) {
        switch (userType) {
            case "0":
                clickStudent(position);
                break;
            case "1":
                ClickAdmin(position);
                break;
            case "2":
                ClickTeacher(position);
                break;
            case "3":
                clickTransporter(position);
                break;
        }
    }

    /**
     * Admin handler. It first pops every entry off the fragment back stack (a null name with
     * POP_BACK_STACK_INCLUSIVE) and then starts the screen for the position. The pop happens on
     * every tap, including positions with no match. The checks are separate ifs, but the positions
     * are distinct, so at most one fires.
     */
    private void ClickAdmin(int position) {
        //fragment pop from backstack
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);


        if (position == 0) {
            startActivity(new Intent(getActivity(), CommonProfileActivity.class));
        }
        if (position == 1) {
            startActivity(new Intent(getActivity(), StaffActivity.class));
        }
        if (position == 2) {
            startActivity(new Intent(getActivity(), ParentActivity.class));
        }
        if (position == 3) {
            startActivity(new Intent(getActivity(), StudentActivity.class));
        }
        if (position == 4) {
            startActivity(new Intent(getActivity(), ReportActivity.class));
        }
        if (position == 5) {
            // Account opens a chooser dialog instead of a screen, so the admin picks between the
            // account and expense screens there.
            selectAccount();
        }
        if (position == 6) {
            startActivity(new Intent(getActivity(), AdminAttendanceActivity.class));

        }
        if (position == 7) {
            Intent intent = new Intent(getActivity(), ExamScheduleActivity.class);
            // Sets IsAdmin to true. The student grid opens the same exam schedule screen without
            // this extra, so the two launches differ only by it.
            intent.putExtra("IsAdmin", true);
            startActivity(intent);
        }
        if (position == 8) {
            Intent intent = new Intent(getActivity(), HomeWorkActivity.class);
            intent.putExtra("IsAdmin", true);
            startActivity(intent);
        }
        if (position == 9) {
            startActivity(new Intent(getActivity(), HolidayActivity.class));
        }
        if (position == 10) {
            startActivity(new Intent(getActivity(), NoticeActivity.class));
        }
        if (position == 11) {
            startActivity(new Intent(getActivity(), EventActivity.class));
        }
        if (position == 12) {
            startActivity(new Intent(getActivity(), GalleryActivity.class));
        }
        if (position == 13) {
            startActivity(new Intent(getActivity(), FeedbackActivity.class));
        }
    }

    /**
     * Teacher handler. Like ClickAdmin, it clears the fragment back stack before starting a
     * screen, and a position outside 0 to 7 causes only that pop.
     */
    private void ClickTeacher(int position) {

        //fragment pop from backstack
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        if (position == 0) {
            startActivity(new Intent(getActivity(), CommonProfileActivity.class));
        }
        if (position == 1) {
            startActivity(new Intent(getActivity(), ParentActivity.class));
        }
        if (position == 2) {
            startActivity(new Intent(getActivity(), StudentActivity.class));
        }
        if (position == 3) {
            // Position 3 is the Attendance tile, which for teachers starts StudentAttendance
            // instead of the admin or student attendance screens.
            startActivity(new Intent(getActivity(), StudentAttendance.class));
        }
        if (position == 4) {
            startActivity(new Intent(getActivity(), HolidayActivity.class));
        }
        if (position == 5) {
            startActivity(new Intent(getActivity(), NoticeActivity.class));
        }
        if (position == 6) {
            startActivity(new Intent(getActivity(), EventActivity.class));
        }
        if (position == 7) {
            Intent intent = new Intent(getActivity(), GalleryActivity.class);
            // Gallery opens with noupload set to true here, as it does in the student and
            // transporter grids. Only the admin grid opens it without this extra.
            intent.putExtra("noupload", true);
            startActivity(intent);
        }


    }

    /**
     * Student handler. Unlike the admin and teacher handlers, it leaves the fragment back stack
     * alone, and a position outside 0 to 12 does nothing.
     */
    private void clickStudent(int position) {
        if (position == 0) {
            startActivity(new Intent(getActivity(), ProfileActivity.class));
        }
        if (position == 1) {
            startActivity(new Intent(getActivity(), TimeTableActivity.class));
        }
        if (position == 2) {
            startActivity(new Intent(getActivity(), HolidayActivity.class));
        }
        if (position == 3) {
            startActivity(new Intent(getActivity(), FeeActivity.class));
        }
        if (position == 4) {
            startActivity(new Intent(getActivity(), AttendanceActivity.class));
        }
        if (position == 5) {
            startActivity(new Intent(getActivity(), SyllabusActivity.class));
        }

        if (position == 6) {
            startActivity(new Intent(getActivity(), ExamScheduleActivity.class));
        }
        if (position == 7) {
            startActivity(new Intent(getActivity(), ResultActivity.class));
        } if (position == 8) {
            startActivity(new Intent(getActivity(), HomeWorkActivity.class));
        }if (position == 9) {
            startActivity(new Intent(getActivity(), NoticeActivity.class));
        }if (position == 10) {
            startActivity(new Intent(getActivity(), EventActivity.class));
        }if (position == 11) {
            Intent intent = new Intent(getActivity(), GalleryActivity.class);
            intent.putExtra("noupload", true);
            startActivity(intent);
        }
        if (position == 12) {
            // Feedbacks for students starts AddFeedbaclActivity, while the admin Feedbacks tile
            // starts FeedbackActivity.
            startActivity(new Intent(getActivity(), AddFeedbaclActivity.class));
        }
    }

    /**
     * Transporter handler, written as an else-if chain so that exactly one branch runs. It does
     * not touch the fragment back stack.
     */
    private void clickTransporter(int position) {
        if (position == 0) {
            startActivity(new Intent(getActivity(), CommonProfileActivity.class));
        } else if (position == 1) {
            startActivity(new Intent(getActivity(), HolidayActivity.class));
        } else if (position == 2) {
            startActivity(new Intent(getActivity(), BusAttendanceActivity.class));
        } else if (position == 3) {
            startActivity(new Intent(getActivity(), NoticeActivity.class));
        } else if (position == 4) {
            startActivity(new Intent(getActivity(), EventActivity.class));
        } else if (position == 5) {
            Intent intent = new Intent(getActivity(), GalleryActivity.class);
            intent.putExtra("noupload", true);
            startActivity(intent);
        } else {
            // Any position other than 0 to 5 lands here and shows a short toast. This is the only
            // handler that reports an unmatched position.
            Toast.makeText(getActivity(), "Data not found", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shows a chooser built from the attendance dialog layout. Its first two options are
     * relabelled Account and Expense and the third is hidden, so exactly two choices appear. Each
     * choice starts its screen and then dismisses the dialog. Because the dialog is cancelable,
     * the user can also close it without starting anything.
     */
    private void selectAccount() {
        final Dialog dialog = new Dialog(getActivity(), R.style.dialog_anim);
        // Must be called before setContentView, since a window feature cannot be requested after
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_attendance);
        // A transparent window background lets only the layout's own drawing show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // These view ids come from the reused layout and do not match their new roles:
        // selectStudent becomes Account and selectStaff becomes Expense.
        TextView selectAccount = dialog.findViewById(R.id.selectStudent);
        TextView selectExpense = dialog.findViewById(R.id.selectStaff);
        TextView selectBus = dialog.findViewById(R.id.selectBus);
        selectAccount.setText("Account");
        selectExpense.setText("Expense");
        // GONE rather than INVISIBLE, so the hidden option takes no space in the dialog.
        selectBus.setVisibility(View.GONE);


        selectAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AccountActivity.class);
                startActivity(intent);
                // Dismissing after startActivity closes the chooser, so it is not still showing
                // when the user comes back.
                dialog.dismiss();
            }
        });

        selectExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ExpenseActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.show();
    }


}
