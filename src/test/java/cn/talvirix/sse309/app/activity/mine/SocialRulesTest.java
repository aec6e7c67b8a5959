/*
 * Checks two display rules of the friend screens without a server: the order and initial-letter
 * headers of FriendListActivity's list, and how AddFriendAdapter shows a row for each value set
 * through setPoints. The activities are only created, not resumed; the test fills the data itself
 * and reads rows straight from the adapters.
 */
package cn.talvirix.sse309.app.activity.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.adapter.AddFriendAdapter;
import cn.talvirix.sse309.hdd.model.UserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the friend screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class SocialRulesTest {

    /**
     * The status goes in through setPoints, the field the request rows read their friend state
     * from.
     */
    private static UserProfile user(String name, int status) {
        UserProfile user = new UserProfile();
        user.setUserName(name);
        user.setPoints(status);
        return user;
    }

    @Test
    public void friendsGoInPinyinOrderUnderTheirInitial() {
        FriendListActivity screen = Robolectric.buildActivity(FriendListActivity.class).create().get();
        List<UserProfile> users = new ArrayList<>();
        for (String name : Arrays.asList("张三", "9号", "李四", "bob", "阿明", "刘备")) {
            users.add(user(name, 0));
        }
        // convertToSortModels gives each user a sort letter; friendList is filled before
        // setListeners, and the test then reads friendAdapter.
        screen.friendList.addAll(screen.convertToSortModels(users));
        screen.setListeners();

        // The expected order puts Chinese names by pinyin initial among the Latin names by letter,
        // with the digit-led name last under #; the fourth name shares L with the third, so its
        // header is null.
        String[] names = {"阿明", "bob", "李四", "刘备", "张三", "9号"};
        String[] headers = {"A", "B", "L", null, "Z", "#"};
        assertEquals(names.length, screen.friendAdapter.getCount());
        for (int i = 0; i < names.length; i++) {
            View row = screen.friendAdapter.getView(i, null, screen.friendListView);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.tv_userName)).getText().toString());
            TextView letter = row.findViewById(R.id.tv_letter);
            // A header shows only on the first row of its letter; the row's name is the assertion
            // message, so a failure tells which row broke.
            assertEquals(names[i], headers[i] == null ? View.GONE : View.VISIBLE, letter.getVisibility());
            if (headers[i] != null) {
                assertEquals(headers[i], letter.getText().toString());
            }
        }
    }

    @Test
    public void aRequestRowShowsItsFriendState() {
        AddFriendActivity screen = Robolectric.buildActivity(AddFriendActivity.class).create().get();
        List<UserProfile> users = Arrays.asList(user("无", 0), user("已加", 1), user("求加", 2), user("待验", 3));
        AddFriendAdapter adapter = new AddFriendAdapter(screen, users);
        // status: label shown (or null), accept button shown
        Object[][] expected = {{null, false}, {"已添加", false}, {null, true}, {"待验证", false}};
        // For example, status 2 hides the label and shows the accept button, while 1 and 3 show
        // their labels without it, and 0 shows neither.
        for (int i = 0; i < users.size(); i++) {
            // getView is called with a null parent and still returns a row for the checks.
            View row = adapter.getView(i, null, null);
            TextView label = row.findViewById(R.id.tv_added);
            assertEquals(expected[i][0] != null, label.getVisibility() == View.VISIBLE);
            if (expected[i][0] != null) {
                assertEquals(expected[i][0], label.getText().toString());
            }
            assertEquals(expected[i][1], row.findViewById(R.id.btn_agree).getVisibility() == View.VISIBLE);
        }
    }
}
