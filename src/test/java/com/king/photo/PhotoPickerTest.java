/*
 * Stands a content provider up under the media store authority with 8 small PNGs in two folders.
 * AlbumHelper then builds its image lists from those. SelectedPhotos is static and shared by every
 * screen, so setUp empties it and sets the limit of 6 before each test. The tests tap grid cells
 * in ShowAllImagesActivity, follow the intents to the preview and album screens, and check the
 * selection count, the toast shown at the limit and PhotoGridAdapter's add cell.
 */
package com.king.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ToggleButton;

import com.king.photo.activity.AllAlbumsActivity;
import com.king.photo.activity.BrowseSelectedPhotosActivity;
import com.king.photo.activity.ShowAllImagesActivity;
import com.king.photo.adapter.PhotoGridAdapter;
import com.king.photo.model.SelectedPhotos;
import com.king.photo.util.AlbumHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The photo picker: all pictures, albums, selecting up to the limit, preview and delete. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {

    /** A media store with 8 pictures: 5 in "Camera", 3 in "Screenshots". */
    public static class FakeMediaStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Selection, arguments and sort order are ignored; each row's four values fill the
         * projection's columns in order, and MatrixCursor throws if the projection does not have
         * exactly four.
         */
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < 8; i++) {
                // The files are written to the app's files directory, so every path in the cursor
                // points at an image that exists.
                File file = new File(getContext().getFilesDir(), "p" + i + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // A 4 by 4 bitmap compressed to PNG is enough for the picker to decode a
                    // thumbnail.
                    Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // Rows 0 to 4 go in "Camera" and rows 5 to 7 in "Screenshots", giving the 5 and 3
                // split.
                cursor.addRow(new Object[]{String.valueOf(i), file.getPath(), "p" + i + ".png", i < 5 ? "Camera" : "Screenshots"});
            }
            return cursor;
        }
        /**
         * Only queries are answered; the other provider calls return null or 0 and change nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        // Registering under MediaStore.AUTHORITY sends the helper's media store queries to the
        // class above.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        AlbumHelper.getHelper().init(RuntimeEnvironment.getApplication());
        // The albums are read here, after the provider is in place, so the helper sees all 8
        // pictures.
        AlbumHelper.getHelper().getAlbums(true);
        // These fields are static and keep their values from one test to the next, so each test
        // empties the selection and sets the limit again.
        SelectedPhotos.selectedPhotos.clear();
        SelectedPhotos.selectedIndex = 0;
        SelectedPhotos.maxCount = 6; // what the forum publish screens set
    }

    private static ToggleButton toggle(ShowAllImagesActivity activity, int position) {
        // R2 ids are used here, not R ids.
        GridView grid = activity.findViewById(R2.IdRes.gv_images);
        // A cell is built fresh from the adapter with no view to reuse, so its toggle reflects the
        // current selection state.
        View cell = grid.getAdapter().getView(position, null, grid);
        ToggleButton toggle = cell.findViewById(R2.IdRes.tb_image);
        toggle.performClick();
        return toggle;
    }

    @Test
    public void selectsUpToTheLimitPreviewsAndDeletes() {
        ShowAllImagesActivity all = Robolectric.buildActivity(ShowAllImagesActivity.class).setup().get();
        // All 8 pictures from both folders appear in one grid.
        assertEquals(8, ((GridView) all.findViewById(R2.IdRes.gv_images)).getAdapter().getCount());
        for (int i = 0; i < 6; i++) {
            assertTrue(toggle(all, i).isChecked());
        }
        Button finish = all.findViewById(R2.IdRes.btn_finish2);
        // The button shows the number selected over the limit: 6 of 6.
        assertEquals("完成(6/6)", finish.getText().toString());

        // preview opens the selected photos; deleting one there leaves five
        all.findViewById(R2.IdRes.btn_preview).performClick();
        Intent preview = shadowOf(all).getNextStartedActivity();
        assertEquals(BrowseSelectedPhotosActivity.class.getName(), preview.getComponent().getClassName());
        BrowseSelectedPhotosActivity browse = Robolectric.buildActivity(BrowseSelectedPhotosActivity.class, preview).setup().get();
        // Deleting the photo on show in the preview removes it from the shared selection, so 6
        // drops to 5.
        browse.findViewById(R2.IdRes.btn_cancel2).performClick();
        assertEquals(5, SelectedPhotos.selectedPhotos.size());

        // the albums screen lists both folders
        all.findViewById(R2.IdRes.btn_albums).performClick();
        Intent albums = shadowOf(all).getNextStartedActivity();
        AllAlbumsActivity albumsScreen = Robolectric.buildActivity(AllAlbumsActivity.class, albums).setup().get();
        // One grid cell for each folder: "Camera" and "Screenshots".
        assertEquals(2, ((GridView) albumsScreen.findViewById(R2.IdRes.gv_albums)).getAdapter().getCount());
    }

    @Test
    public void aPhotoBeyondTheLimitIsRefusedAndTheGridLosesItsAddCell() {
        ShowAllImagesActivity all = Robolectric.buildActivity(ShowAllImagesActivity.class).setup().get();
        // Created before any selection, the adapter reads SelectedPhotos when asked for its count,
        // so later selections change that count.
        PhotoGridAdapter publishGrid = new PhotoGridAdapter(all);
        assertEquals(1, publishGrid.getCount()); // just the "add" cell
        for (int i = 0; i < 6; i++) {
            toggle(all, i);
        }
        // The seventh tap is refused: the toggle stays unchecked, the size stays 6 and the toast
        // names the limit.
        assertFalse(toggle(all, 6).isChecked());
        assertEquals(6, SelectedPhotos.selectedPhotos.size());
        assertEquals("最多选择6张图片", ShadowToast.getTextOfLatestToast());
        // Below the limit the count is the photos plus one add cell (0 + 1 = 1); at the limit of 6
        // the add cell is gone and the count is 6.
        assertEquals(6, publishGrid.getCount()); // six photos, no "add" cell
    }
}
