/*
 * Screen for creating or editing an account. With no "count" extra it starts blank; otherwise it
 * loads the passed TCount, shows its balance and name, and shows a delete icon. The balance is
 * typed on a separate input screen whose result comes back through onActivityResult. A sign radio
 * group adds or strips a minus on the displayed text. Saving validates the input, then inserts a
 * new TCount or updates the existing one inside a database transaction, also renaming references
 * when the name changed. A successful save or delete starts a sync, returns RESULT_OK and closes.
 */
package com.talnetor.note.core.ui.add_count;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.BarUtils;
import com.talnetor.note.core.bean.TCount;
import com.talnetor.note.core.utils.AppNavigator;

import app.base.BaseActivity;
import app.binding2.AddCountBinding;
import app.db.DatabaseManager;
import app.db.NoteDao;
import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.StringRes;
import app.res.ViewIds;
import app.screen.DensityUtils;
import app.screen.NumberUtils;
import app.screen.ToastUtils2;
import res.ColorUtils;

import dialog2.DialogBuilder;
import dialog2.DialogButton;

public class AddCountActivity extends BaseActivity implements View.OnClickListener {

  private int sign = 0;// 0-正数 1-负数
  private AddCountBinding binding;
  /**
   * Index of the checked child in firstGroup; init sets it from the edited record and onCommit
   * recomputes it.
   */
  private int type;
  private TCount editingCount;

  @SuppressLint("SetTextI18n") @Override protected void onActivityResult(int requestCode,
      int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Window opacity is restored on every return, including a cancel, before the result is
    // checked.
    DensityUtils.setBackgroundAlpha(getActivity(), 1f);
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    // 1000 matches the request code passed to openInput. In negative mode a minus is prefixed, so
    // 25 becomes -25.
    if (requestCode == 1000) {
      String data1 = data.getStringExtra("data1");
      if (!TextUtils.isEmpty(data1)) {
        if (sign == 1) {
          data1 = "-" + data1;
          binding.titleView.setText(data1);
        } else {
          binding.titleView.setText(data1);
        }
      }
    }
  }

  @Override public void onClick(View v) {
    if (v.getId() == ViewIds.save) {
      // 完成
      onCommit();
    }

    if (v.getId() == ViewIds.delete) {
      // 删除
      onDelete();
    }
    // The request code 1000 ties the returned text to onActivityResult.
    if (v.getId() == ViewIds.amount) {
      // 键盘输入
      AppNavigator.openInput(1000);
    }
    if (v.getId() == ViewIds.help_text || v.getId() == ViewIds.help_icon) {
      showAboutDialog();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = AddCountBinding.inflate(LayoutInflater.from(this));
    setContentView(binding.getRoot());
    init();
  }

  @SuppressLint("SetTextI18n") private void init() {
    // The record being edited; null selects create mode.
    editingCount = (TCount) getIntent().getSerializableExtra("count");
    if (editingCount == null) {
      setTitleText(ColorUtils.getString(StringRes.add_count));
      // New accounts default to the first type.
      binding.firstGroup.check(binding.firstGroup.getChildAt(0).getId());
    } else {
      // 编辑中
      binding.footerBinding.rightIcon.setVisibility(View.VISIBLE);
      binding.footerBinding.rightIcon.setImageResource(DrawableRes.ic_delete);
      setTitleText(ColorUtils.getString(StringRes.edit_count));

      // The pattern 0.## drops trailing zeros, so 12.50 shows as 12.5 and 3.0 as 3. edit compares
      // against the same text to detect a changed amount.
      binding.titleView.setText(
          NumberUtils.formatNumber(editingCount.getAmount(), "0.##"));
      binding.inputField.setText(editingCount.getCount());
      // The stored type is used as a child index into firstGroup, so it must be below that group's
      // child count.
      type = editingCount.getType();
      // A zero balance counts as positive.
      sign = editingCount.getAmount() >= 0D ? 0 : 1;
      // 更新界面内容
      binding.firstGroup.check(
          binding.firstGroup.getChildAt(editingCount.getType()).getId());
    }
    // The sign is checked before the listener is attached. Otherwise restoring a negative sign
    // would fire onSignChanged and prefix a second minus, giving -12 becoming --12.
    binding.secondGroup.check(binding.secondGroup.getChildAt(sign).getId());
    binding.secondGroup.setOnCheckedChangeListener(this::onSignChanged);
    binding.hintView.setOnClickListener(this);
    binding.titleView.setOnClickListener(this);
    binding.descriptionView.setOnClickListener(this);
    binding.optionsContainer.setOnClickListener(this);
    binding.footerBinding.rightIcon.setOnClickListener(this);
  }

  private void onCommit() {
    // type is recomputed from the checked button before validating. Checks run in order: empty
    // name, empty amount, then a name shorter than two characters. The first failure shows a toast
    // and stops.
    RadioButton childAt =
        binding.firstGroup.findViewById(binding.firstGroup.getCheckedRadioButtonId());
    type = binding.firstGroup.indexOfChild(childAt);
    if (TextUtils.isEmpty(binding.inputField.getText().toString())) {
      ToastUtils2.showToast(ColorUtils.getString(StringRes.count_name_empty));
    } else if (TextUtils.isEmpty(binding.titleView.getText().toString())) {
      ToastUtils2.showToast(ColorUtils.getString(StringRes.amount_empty));
    } else if (binding.inputField.getText().length() < 2) {
      ToastUtils2.showToast(ColorUtils.getString(StringRes.count_name_too_short));
    } else {
      if (editingCount != null) {
        edit();
      } else {
        saveData();
      }
    }
  }

  /**
   * The positive slot holds cancel and the neutral slot holds confirm, so only the neutral button
   * reaches plusResult.
   */
  private void onDelete() {

    new DialogBuilder(this).setMessage(ColorUtils.getString(StringRes.confirm_delete_count))
        .setPositiveButton(
            new DialogButton(ColorUtils.getString(StringRes.cancel), this::minusResult))
        .setNeutralButton(new DialogButton(ColorUtils.getString(StringRes.confirm), this::plusResult))
        .build();
  }

  /**
   * A return above zero reports success. The screen then closes with RESULT_OK and syncs whatever
   * the result.
   */
  private void plusResult(Dialog dialog, int id) {
    ToastUtils2.showToast(
        NoteDao.markCountAsTemp(editingCount) > 0 ? ColorUtils.getString(StringRes.delete_success)
            : ColorUtils.getString(StringRes.delete_failed));
    finishResult();
    dialog.dismiss();
  }

  /**
   * The insert, the successful updates and delete all end here. A failed rename calls finish
   * without a result.
   */
  private void finishResult() {
    AppNavigator.startSyncAndCheckVip();
    // 关闭并返回结果
    setResult(Activity.RESULT_OK);
    finish();
  }

  /**
   * Switching to positive strips every minus from the text. Switching to negative prefixes one
   * only when there is text, so 12 becomes -12 while empty text stays empty. In that case sign
   * still makes the next typed amount negative.
   */
  private void onSignChanged(RadioGroup group, int checkedId) {
    if (checkedId == ViewIds.sign_positive) {
      binding.titleView.setText(binding.titleView.getText().toString().replace("-", ""));
      sign = 0;
    }
    if (checkedId == ViewIds.sign_negative) {
      if (!TextUtils.isEmpty(binding.titleView.getText())) {
        binding.titleView.setText("-" + binding.titleView.getText().toString());
      }
      sign = 1;
    }
  }

  private void minusResult(Dialog dialogInterface, int i) {
    dialogInterface.dismiss();
  }

  /**
   * Explains that asset accounts hold positive balances and liability accounts negative ones.
   */
  private void showAboutDialog() {

    new DialogBuilder(this).setMessage(
        "资产：如支付宝、微信、银行卡等，金额为正数的账户\n\n"
            + "负债：如信用卡、花呗、其他借款等，金额为负数的账户").setNeutralButton(
        new DialogButton(ColorUtils.getString(StringRes.confirm), AddCountActivity::dismissHelpDialog))
        .build();
  }

  private static void dismissHelpDialog(Dialog dialog, int i) {
    dialog.dismiss();
  }

  /**
   * parseDouble takes the signed display text, so -25 gives -25.0. If saveCount returns false the
   * screen simply stays open.
   */
  private void saveData() {
    TCount count = new TCount();
    count.setCount(binding.inputField.getText().toString());
    count.setAmount(Double.parseDouble(binding.titleView.getText().toString()));
    count.setType(type);
    if (NoteDao.saveCount(count)){
      finishResult();
    }
  }

  /**
   * If the name, the amount text compared with the amount formatted as in init, and the type are all
   * unchanged, the screen closes without syncing.
   */
  private void edit() {
    if (binding.inputField.getText().toString().equals(editingCount.getCount())
        && binding.titleView.getText()
        .toString()
        .equals(String.valueOf(NumberUtils.formatNumber(editingCount.getAmount(), "0.##")))
        && type == editingCount.getType()) {
      finish();
    } else {
      // 判断账户是否存在
      if (DatabaseManager.getInstance()
          .exists("t_count",
              " count = ? and uuid <> ? and status >= 0 ",
              binding.inputField.getText().toString(), editingCount.getUuid())) {
        // 账户名称已存在
        ToastUtils2.showToast(ColorUtils.getString(StringRes.count_name_exists));
      } else {
        // The old name is captured before the setters overwrite it, to decide whether rows
        // referring to it must be renamed.
        String oldCount = editingCount.getCount();
        editingCount.setAmount(Double.parseDouble(binding.titleView.getText().toString()));
        editingCount.setCount(binding.inputField.getText().toString());
        editingCount.setType(type);
        editingCount.setLastTimeLong(System.currentTimeMillis());
        // Status is set back to 1, the value new records start with.
        editingCount.setStatus(1);
        // The returned transaction is still open. Each path below must end and close it, and only
        // the paths that keep changes mark it successful.
        DatabaseManager.Transaction db = NoteDao.updateCountByUuid(editingCount);
        // The name is unchanged, so the account update alone is committed.
        if (oldCount.equals(binding.inputField.getText().toString())) {
          db.database.setTransactionSuccessful();
          db.database.endTransaction();
          db.database.close();
          ToastUtils2.showToast(ColorUtils.getString(StringRes.update_success));
          finishResult();
        } else {
          // If the rename fails, ending without setTransactionSuccessful rolls back the account
          // update as well. The screen closes without RESULT_OK.
          if (!NoteDao.replaceCountName(db.database, oldCount,
              editingCount.getCount())) {
            db.database.endTransaction();
            db.database.close();
            ToastUtils2.showToast(ColorUtils.getString(StringRes.update_failed));
            finish();
          } else {
            db.database.setTransactionSuccessful();
            db.database.endTransaction();
            db.database.close();
            finishResult();
          }
        }
      }
    }
  }
  /**
   * The status bar and the navigation bar both take the bar_background color.
   */
  @Override protected void onSetupViews() {
    super.onSetupViews();
    int color = ColorRes.bar_background;
    BarUtils.setStatusBarColor(this, com.blankj.utilcode.util.ColorUtils.getColor(color));
    BarUtils.setNavBarColor(this, com.blankj.utilcode.util.ColorUtils.getColor(color));
  }
}
