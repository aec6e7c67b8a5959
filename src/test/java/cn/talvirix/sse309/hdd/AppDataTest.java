/*
 * Checks that the Robolectric application is AppData, set up on creation, and that its filter
 * lists and region database can be read; the two tests share nothing but the application.
 */
package cn.talvirix.sse309.hdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import cn.talvirix.sse309.hdd.database.RegionDao;
import cn.talvirix.sse309.hdd.model.FilterItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The application starts, reads its filter lists and serves the region names. */
@RunWith(RobolectricTestRunner.class)
public class AppDataTest {

    @Test
    public void startsAndReadsFilterTypes() {
        AppData app = (AppData) RuntimeEnvironment.getApplication();
        assertSame(app, AppData.getInstance());
        assertTrue(AppData.initialized);

        // Each filter name maps to its top-level items; zoneFilter's first item has children whose
        // parentId points back to it.
        List<FilterItem> zones = app.getFilterTypes().get("zoneFilter");
        FilterItem beijing = zones.get(0);
        assertEquals("北京市", beijing.getName());
        assertEquals("朝阳区", beijing.getChildren().get(1).getItemName());
        assertEquals(beijing.getId(), beijing.getChildren().get(1).getParentId());
        // Price filters have no child level, and getChildren returns null for them rather than an
        // empty list.
        assertNull(app.getFilterTypes().get("priceFilter").get(0).getChildren());
        assertEquals(5, app.getFilterTypes().size());
        // both indexes hold every entry, children included
        assertEquals("朝阳区", AppData.filterItemsById.get(10102).getName());
        assertEquals(Integer.valueOf(1402), AppData.filterIdsByName.get("保险"));
    }

    @Test
    public void regionNamesComeFromTheShippedDatabase() {
        AppData app = (AppData) RuntimeEnvironment.getApplication();
        RegionDao regions = new RegionDao(app);
        assertEquals("广东", regions.getRegionName(3));
        // Region id 0 yields an empty name, not null.
        assertEquals("", regions.getRegionName(0));
        // Each city row is an array with the name in column 0; for districts, column 1 holds a
        // code as text.
        String[][] cities = regions.getCities(3);
        assertEquals(2, cities.length);
        assertEquals("深圳市", cities[1][0]);
        assertEquals("30201", regions.getDistricts(302)[0][1]);
    }
}
