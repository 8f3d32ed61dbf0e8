package com.evnevex.guide.widget.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.WaitOrderInfoActivity;
import com.evnevex.guide.data.entity.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules of the served order's views: the menu entries by status, the contact variant by order. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailViewsTest {

    private static final String CONTACT = "\"contractInfo\":{\"users\":[{\"name\":\"Emma Clark\",\"contactMobiles\":[{\"userAreaCode\":\"44\",\"userMobile\":\"7700900123\"}]}]}";

    /** An activity of the app (its theme); the views need no order loaded in it. */
    private final Activity activity = Robolectric.buildActivity(WaitOrderInfoActivity.class).get();

    private List<Integer> menuFor(int status) {
        OrderDetailMenuView menu = (OrderDetailMenuView) View.inflate(activity, R.layout.activity_work_charter_order_detail, null)
                .findViewById(R.id.order_detail_menu_view);
        menu.setmOrder(new Order().parse("{\"orderNo\":\"R1\",\"orderStatus\":" + status + "}"));
        ListAdapter adapter = ((GridView) menu.findViewById(R.id.order_detail_menu_gridview)).getAdapter();
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            types.add(((OrderDetailMenuView.MenuItem2) adapter.getItem(i)).type);
        }
        return types;
    }

    @Test
    public void menuEntriesFollowTheStatus() {
        int moving = OrderDetailMenuView.ITEM_MOVING, problem = OrderDetailMenuView.ITEM_ENCOUNTER_PROBLEM,
                cost = OrderDetailMenuView.ITEM_EXTRA_COST, appeal = OrderDetailMenuView.ITEM_APPEAL,
                consult = OrderDetailMenuView.ITEM_ONLINE_CONSULT, hotline = OrderDetailMenuView.ITEM_HOTLINE;
        assertEquals(Arrays.asList(moving, problem, consult, hotline), menuFor(2));
        assertEquals(Arrays.asList(moving, problem, cost, consult, hotline), menuFor(3));
        assertEquals(Arrays.asList(moving, problem, cost, appeal, consult, hotline), menuFor(6));
        assertEquals(Arrays.asList(moving, cost, appeal, consult, hotline), menuFor(8));
        assertEquals(Arrays.asList(moving, consult, hotline), menuFor(9));
    }

    /** Which of the three contact layouts shows for the order (1, 2 or 3). */
    private int contactVariantFor(String fields) {
        OrderConstactView view = new OrderConstactView(activity, null);
        view.bindOrder(activity, new Order().parse("{\"orderNo\":\"R1\",\"orderStatus\":3," + fields + "}"));
        int[] ids = {R.id.order_info_constact_root_layout1, R.id.order_info_constact_root_layout2, R.id.order_info_constact_root_layout3};
        int shown = 0;
        for (int i = 0; i < ids.length; i++) {
            if (view.findViewById(ids[i]).getVisibility() == View.VISIBLE) {
                assertEquals("only one variant shows", 0, shown);
                shown = i + 1;
            }
        }
        return shown;
    }

    @Test
    public void contactVariantFollowsTheOrder() {
        assertEquals(1, contactVariantFor(CONTACT));
        assertEquals(2, contactVariantFor(CONTACT + ",\"tags\":{\"isClaIndustry\":1}"));
        assertEquals(3, contactVariantFor(CONTACT + ",\"orderCategory\":3,\"carpoolSubOrderList\":[]"));
    }
}
