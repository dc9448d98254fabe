/*
 * Runs the category screen end to end: it is opened from the quick-add screen, switched into edit
 * mode, and changed through its row buttons and dialogs. The test then checks the JSON tree the
 * backend stored, and that a new screen started after the "note" preferences are cleared shows
 * that tree again. Each step depends on the rows the previous edit left, so the positions used
 * later follow from every change before them. The helpers find category rows and their nested
 * sub-category rows by adapter position, fill in the most recent dialog, and call
 * ItemTouchHelper's callback directly to stand for a drag.
 */
package com.talnetor.note.core.ui.select_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.talnetor.note.core.NotesTest;
import com.talnetor.note.core.ui.note.NoteQuickActivity;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;

import org.junit.Test;

/**
 * The category screen's edit mode: add a category and a sub-category, rename both, move a sub-category, delete
 * (a category with sub-categories is refused), reorder by dragging; saving sends the tree to the server, from which
 * the screen reads it back.
 */
public class SelectClassActivityTest extends NotesTest {

    @Test
    public void editedCategoriesAreSavedToTheServer() throws Exception {
        MainActivity main = signedIn("openid-notes-classes");
        // Used below only as the user key for backend.notes.classify.
        long user = app.screen.CommConfig.getExpireTime();
        click(main.findViewById(R.id.main_add));
        NoteQuickActivity quick = next(NoteQuickActivity.class);
        click(page(quick, 0).findViewById(R.id.classifySelect));
        SelectClassActivity classes = next(SelectClassActivity.class);
        RecyclerView groups = classes.findViewById(R.id.recyclerTop);
        // Before any edit the first category is 餐饮; later position checks count from this.
        assertEquals("餐饮", group(groups, 0));

        // The same title-bar button enters edit mode here and, when tapped again after the drag,
        // saves the tree.
        click(classes.findViewById(R.id.actBaseIbRight2));
        assertEquals("编辑支出分类", text(classes, R.id.title));
        // Menu item 0 inserts the new category before row 0, so 旅游 becomes row 0 and 餐饮 moves to
        // row 1.
        addCategory(groups, 0, 0, "旅游");
        assertEquals("旅游", group(groups, 0));
        // The new category has no sub-categories, so it can be deleted, and 餐饮 is back at row 0.
        click(groupRow(groups, 0).findViewById(R.id.deleteClass));
        assertEquals("餐饮", group(groups, 0));

        // 出行 becomes row 0; the next call picks menu item 1, which adds 机票 as its sub-category.
        addCategory(groups, 0, 0, "出行");
        addCategory(groups, 0, 1, "机票");
        click(groupRow(groups, 0).findViewById(R.id.editClass));
        answer("出行旅游");
        // The removeButton of a sub-category opens a name dialog here: the text typed next
        // replaces 机票.
        click(child(groups, 0, 0).findViewById(R.id.removeButton));
        answer("火车票");
        assertEquals("出行旅游", group(groups, 0));
        assertEquals("火车票", text(child(groups, 0, 0), R.id.linearItemName));

        // Row 1 is now 餐饮. Tapping its first sub-category's label opens a list, and choosing item
        // 0 moves that sub-category under row 0, where it shows first and 火车票 second.
        click(child(groups, 1, 0).findViewById(R.id.nameLabel));
        chooseItem(0);
        assertEquals("早餐", text(child(groups, 0, 0), R.id.linearItemName));
        // The addButton of row 0's second sub-category deletes 火车票, so the nested list holds one
        // item.
        click(child(groups, 0, 1).findViewById(R.id.addButton));
        assertEquals(1, ((RecyclerView) groupRow(groups, 0).findViewById(R.id.childList)).getAdapter().getItemCount());
        click(groupRow(groups, 0).findViewById(R.id.deleteClass));
        // 早餐 is still under the category, so the delete is refused with a toast instead.
        assertEquals("当前分类存在子分类，不允许删除", awaitToast());

        shot(classes, "notes-classes-edit");
        // Dropping row 0 onto row 1 swaps them: 餐饮 first, 出行旅游 second.
        drag(groups, 0, 1);
        groups.scrollToPosition(0); // the list keeps the dragged category in view
        idle();
        assertEquals("餐饮", group(groups, 0));
        assertEquals("出行旅游", group(groups, 1));
        click(classes.findViewById(R.id.actBaseIbRight2));
        // Saving is asynchronous, so poll until the expense tree (key -1) exists; key 1 is checked
        // below to stay empty.
        await("the tree on the server", () -> backend.notes.classify(user, -1) != null);
        JsonArray saved = JsonParser.parseString(backend.notes.classify(user, -1)).getAsJsonArray();
        assertEquals("餐饮", saved.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("出行旅游", saved.get(1).getAsJsonObject().get("name").getAsString());
        // Each node is a name plus a childClass array; 早餐 has no children, so its array is empty.
        assertEquals("[{\"name\":\"早餐\",\"childClass\":[]}]", saved.get(1).getAsJsonObject().get("childClass").toString());
        assertNull("the income tree is another one", backend.notes.classify(user, 1));

        idle();
        // With the "note" preferences cleared, the new screen's tree is awaited from the backend.
        SPUtils.getInstance("note").clear();
        SelectClassActivity again = start(SelectClassActivity.class);
        RecyclerView reloaded = again.findViewById(R.id.recyclerTop);
        await("the tree from the server", () -> "出行旅游".equals(group(reloaded, 1)));
        // Outside edit mode, tapping a sub-category returns it as the activity result under
        // "data1".
        click(row((RecyclerView) groupRow(reloaded, 1).findViewById(R.id.childList), "早餐"));
        assertEquals("早餐", ((com.talnetor.note.core.ui.select_class.bean.ClassBean)
                org.robolectric.Shadows.shadowOf(again).getResultIntent().getSerializableExtra("data1")).getName());
    }

    @Test
    public void aDraggedCategoryLosesTheSubCategoryRemovedAtItsNewPlace() {
        // The backend's default tree for a new user has 交通 as the second category.
        signedIn("openid-notes-classes-drag");
        SelectClassActivity classes = start(SelectClassActivity.class);
        RecyclerView groups = classes.findViewById(R.id.recyclerTop);
        await("the categories", () -> "交通".equals(group(groups, 1)));
        click(classes.findViewById(R.id.actBaseIbRight2));

        drag(groups, 0, 1);
        groups.scrollToPosition(0);
        idle();
        assertEquals("交通", group(groups, 0));
        // After the drag, this button must act on 交通's own list and not on the list that sat at
        // row 0 before. Its first sub-category goes, 打车 shows first, and 餐饮 still starts with 早餐.
        click(child(groups, 0, 0).findViewById(R.id.addButton));
        assertEquals("打车", text(child(groups, 0, 0), R.id.linearItemName));
        assertEquals("早餐", text(child(groups, 1, 0), R.id.linearItemName));
    }

    /**
     * Fails at once when the row is not bound, for example after it was scrolled out of view.
     */
    private static View groupRow(RecyclerView groups, int position) {
        RecyclerView.ViewHolder holder = groups.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no category row " + position);
        return holder.itemView;
    }

    /**
     * Returns null instead of failing, so await can poll it while the list is still loading.
     */
    private static String group(RecyclerView groups, int position) {
        RecyclerView.ViewHolder holder = groups.findViewHolderForAdapterPosition(position);
        return holder == null ? null : text(holder.itemView, R.id.groupName);
    }

    /**
     * Each category row holds its own RecyclerView of sub-categories, and child is a position in
     * that nested list; a child that is not bound throws NullPointerException.
     */
    private static View child(RecyclerView groups, int position, int child) {
        RecyclerView children = groupRow(groups, position).findViewById(R.id.childList);
        return children.findViewHolderForAdapterPosition(child).itemView;
    }

    /** The group row's 添加: the menu's first item adds a category before it, the second a sub-category to it. */
    private static void addCategory(RecyclerView groups, int position, int menuItem, String name) {
        click(groupRow(groups, position).findViewById(R.id.addClass));
        chooseItem(menuItem);
        answer(name);
    }

    /**
     * The chooser dialog keeps its ListView as the first child of contentContainer; the row id
     * passed is the same as the position.
     */
    private static void chooseItem(int index) {
        ViewGroup content = latestDialog().findViewById(R.id.contentContainer);
        ((ListView) content.getChildAt(0)).performItemClick(null, index, index);
        idle();
    }

    /**
     * The text goes into the most recent dialog's input, and its neutral button confirms it.
     */
    private static void answer(String text) {
        ((EditText) latestDialog().findViewById(R.id.inputText)).setText(text);
        click(latestDialog().findViewById(R.id.neutralButton));
    }

    /** Drags a category onto another and lets go, as ItemTouchHelper reports it to its callback. */
    private static void drag(RecyclerView groups, int from, int to) {
        // The helper is attached as an item decoration, and its callback is read from the private
        // mCallback field. If no helper is found, callback stays null and the call below throws.
        ItemTouchHelper.Callback callback = null;
        for (int i = 0; i < groups.getItemDecorationCount(); i++) {
            if (groups.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                try {
                    java.lang.reflect.Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
                    f.setAccessible(true);
                    callback = (ItemTouchHelper.Callback) f.get(groups.getItemDecorationAt(i));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        RecyclerView.ViewHolder dragged = groups.findViewHolderForAdapterPosition(from);
        // onMove swaps the two rows in the adapter, and clearView is the drop that ends the
        // gesture.
        callback.onMove(groups, dragged, groups.findViewHolderForAdapterPosition(to));
        callback.clearView(groups, dragged);
        // Runs main-looper tasks due within the next second, such as delayed work posted at the
        // drop, before the general idle.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        idle();
    }
}
