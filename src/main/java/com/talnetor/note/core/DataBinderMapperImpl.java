/*
 * Maps an integer layout resource id to the generated binding class for a given view or view
 * array. A static SparseIntArray turns each accepted layout id into a case number from 1 to 26.
 * Both getDataBinder overloads switch on that number, compare the root view's tag with one fixed
 * string per case, and then either construct the binding or throw. Several layout ids share a case
 * number, so they yield the same binding type and need the same tag. Unknown ids give null, and
 * collectDependencies lists two library mappers alongside this one.
 */
package com.talnetor.note.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ItemClassRulesRegexBinding;
import app.binding2.TitleBarBinding;
import app.binding2.ContentStatusBindingImpl;
import app.binding2.PlayerControlsBindingImpl;
import app.binding2.CountdownBindingImpl;
import app.binding2.ItemStatsBindingImpl;
import app.binding2.ImageTextBinding;
import app.binding2.ListPanelBinding;
import app.binding2.TabBindingImpl;
import app.binding2.ExtendedDetailBinding;
import app.binding2.DetailBindingImpl;
import app.binding2.ItemBindingImpl;
import app.binding2.ListBindingImpl;
import app.binding2.BudgetCardBindingImpl;
import app.binding2.ToolbarActionsBindingImpl;
import app.binding2.ListContentBindingImpl;
import app.binding2.PhotoPreviewBindingImpl;
import app.binding2.ImageTextBarBindingImpl;
import app.binding2.IconLabelBindingImpl;
import app.binding2.ExpandableListBindingImpl;
import app.binding2.RecyclerCardBindingImpl;
import app.binding2.ToolbarListBindingImpl;
import app.binding2.MainContentBindingImpl;
import app.binding2.CardSwitchBindingImpl;
import app.binding2.ProgressCardBinding;
import app.binding2.FragmentRecyclerBindingImpl;

import app.res.LayoutIds;

import java.util.ArrayList;
import java.util.List;

/**
 * DataBinderMapper 实现类
 * 用于管理视图和数据绑定的映射关系
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This is only the initial capacity of layoutIds. The static block puts 30 keys (the 26 case
   * numbers plus 4 extra keys that reuse 5, 6, 19 and 23), and SparseIntArray grows past this size
   * as needed.
   */
  private static final int LAYOUT_CONSTANTS = 26; // 布局常量数量

  // 布局ID映射表
  private static final SparseIntArray layoutIds = new SparseIntArray(LAYOUT_CONSTANTS);

  static {
        // 初始化布局ID映射
    layoutIds.put(LayoutIds.ACTIVITY_AUTO_SUPPORT_APP, 1);
    layoutIds.put(LayoutIds.ACTIVITY_BUDGET, 2);
    layoutIds.put(LayoutIds.ACTIVITY_CLASSIFY_RULES, 3);
    layoutIds.put(LayoutIds.ACTIVITY_CLASSIFY_RULES_EDIT, 4);
    // Case 5 checks a single tag string, so a view reaching it through either key mapped to 5 must
    // carry the activity_file tag, or getDataBinder throws.
    layoutIds.put(LayoutIds.ACTIVITY_FILE, 5);
    // ListContentBinding2 inflates the files screen under this name.
    layoutIds.put(LayoutIds.list_content, 5);
    layoutIds.put(LayoutIds.ACTIVITY_NOTE_PICTURE, 6);
    // PhotoViewBinding inflates the picture screen under this name.
    layoutIds.put(LayoutIds.photo_view, 6);
    layoutIds.put(LayoutIds.ACTIVITY_NOTE_PREVIEW, 7);
    layoutIds.put(LayoutIds.ACTIVITY_NOTE_SEARCH, 8);
    layoutIds.put(LayoutIds.DIALOG_VIDEO, 9);
    layoutIds.put(LayoutIds.FOOTER_LIST_EMPTY, 10);
    layoutIds.put(LayoutIds.HEADER_BUDGET, 11);
    layoutIds.put(LayoutIds.ITEM_CLASS_RELUE_LL, 12);
    layoutIds.put(LayoutIds.ITEM_CLASS_RULES_FILTER, 13);
    layoutIds.put(LayoutIds.ITEM_CLASS_RULES_KEYWORD, 14);
    layoutIds.put(LayoutIds.ITEM_CLASS_RULES_REGEX, 15);
    layoutIds.put(LayoutIds.ITEM_CLASSIFY, 16);
    layoutIds.put(LayoutIds.ITEM_CLASSIFY_BUDGET, 17);
    layoutIds.put(LayoutIds.ITEM_CLASSIFY_RECENT_ADD, 18);
    layoutIds.put(LayoutIds.ITEM_NOTE_DETAIL, 19);
    // DetailBinding.bind (NoteAdapter rows) names the same row layout this way.
    layoutIds.put(LayoutIds.detail, 19);
    layoutIds.put(LayoutIds.ITEM_SELECT_CLASS, 20);
    layoutIds.put(LayoutIds.ITEM_SELECT_CLASS_GR, 21);
    layoutIds.put(LayoutIds.ITEM_SELECT_CLASS_LL, 22);
    // Case 23 likewise accepts only the list_empty tag, whichever of the two keys mapped to 23 was
    // passed.
    layoutIds.put(LayoutIds.LIST_EMPTY, 23);
    // IconLabelBinding binds the same empty-list footer under this name.
    layoutIds.put(LayoutIds.icon_label, 23);
    layoutIds.put(LayoutIds.VIEW_AUTO_BOOKKEEPING, 24);
    layoutIds.put(LayoutIds.VIEW_BUDGET_INFO_CARD, 25);
    // This is the last key; case numbers 25 and 26 are the only ones the View-array overload also
    // accepts.
    layoutIds.put(LayoutIds.VIEW_VIP_ENTER, 26);
  }

  /**
   * 收集依赖的DataBinderMapper
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list holding two fresh mapper instances on every call; nothing is cached
    // between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * 根据布局ID获取DataBinding实例
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, and no case number is 0, so the
    // id > 0 test separates layouts this mapper knows from all others.
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      // The tag is read only after the layout id is found, so a tagless view passed with an
      // unknown layout id returns null instead of throwing. A known layout id with a null tag is a
      // hard failure.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. For example, LayoutIds.ACTIVITY_BUDGET maps to
      // 2: a root tagged "layout/activity_budget_0" yields a ListPanelBinding, while any other
      // non-null tag throws IllegalArgumentException naming the tag it received.
      switch(id) {
        case  1: {
          if("layout/activity_auto_support_app_0".equals(tag)) {
            // Cases 1 to 24 share this shape: they compare the tag, then construct the binding
            // from bindingComponent and the single view.
            return new FragmentRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_auto_support_app is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_budget_0".equals(tag)) {
            return new ListPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_budget is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_classify_rules_0".equals(tag)) {
            return new TabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_classify_rules is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_classify_rules_edit_0".equals(tag)) {
            return new ListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_classify_rules_edit is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_file_0".equals(tag)) {
            return new ListContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_file is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_note_picture_0".equals(tag)) {
            return new PhotoPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_note_picture is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_note_preview_0".equals(tag)) {
            return new CardSwitchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_note_preview is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/activity_note_search_0".equals(tag)) {
            return new ToolbarListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_note_search is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/dialog_video_0".equals(tag)) {
            return new PlayerControlsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/footer_list_empty_0".equals(tag)) {
            return new ImageTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for footer_list_empty is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/header_budget_0".equals(tag)) {
            return new BudgetCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_budget is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/item_class_relue_ll_0".equals(tag)) {
            return new ImageTextBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_class_relue_ll is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/item_class_rules_filter_0".equals(tag)) {
            return new ExpandableListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_class_rules_filter is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/item_class_rules_keyword_0".equals(tag)) {
            return new RecyclerCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_class_rules_keyword is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/item_class_rules_regex_0".equals(tag)) {
            return new ItemClassRulesRegexBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_class_rules_regex is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/item_classify_0".equals(tag)) {
            return new TitleBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_classify is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/item_classify_budget_0".equals(tag)) {
            return new ContentStatusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_classify_budget is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/item_classify_recent_add_0".equals(tag)) {
            return new ItemStatsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_classify_recent_add is invalid. Received: " + tag);
        }
        // Both keys mapped to 19 end here, and either way the result is an ExtendedDetailBinding,
        // produced only for the item_note_detail tag.
        case  19: {
          if("layout/item_note_detail_0".equals(tag)) {
            return new ExtendedDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_note_detail is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/item_select_class_0".equals(tag)) {
            return new DetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_select_class is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/item_select_class_gr_0".equals(tag)) {
            return new ItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_select_class_gr is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/item_select_class_ll_0".equals(tag)) {
            return new ToolbarActionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_select_class_ll is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/list_empty_0".equals(tag)) {
            return new IconLabelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_empty is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/view_auto_bookkeeping_0".equals(tag)) {
            return new MainContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_auto_bookkeeping is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/view_budget_info_card_0".equals(tag)) {
            // The bindings for cases 25 and 26 are constructed from a View array, so the single
            // view is wrapped as a one-element array. The other overload builds the same classes
            // from the caller's array.
            return new ProgressCardBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_budget_info_card is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/view_vip_enter_0".equals(tag)) {
            return new CountdownBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_vip_enter is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no entry. Every mapped value lies in 1 to 26, so a
    // mapped id either returns a binding or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from being
    // read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      // Only the first view's tag is checked; the remaining views pass to the binding constructor
      // without a tag check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only case numbers 25 and 26 are handled here. Any other mapped id falls out of the switch
      // and returns null, so layouts 1 to 24 resolve only through the single-view overload.
      switch(id) {
        case  25: {
          if("layout/view_budget_info_card_0".equals(tag)) {
            return new ProgressCardBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_budget_info_card is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/view_vip_enter_0".equals(tag)) {
            return new CountdownBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_vip_enter is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * No binding variables are declared, so there are no BR ids to name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, so this mapper gives no name for any BR id.
    return null;
  }

  /**
   * Layouts are looked up by id only.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag, so no tag string is ever resolved to a layout id here.
    return 0;
  }
}
