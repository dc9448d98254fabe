package com.zenraria.aboutus.help.model;

import com.zenraria.aboutus.constants.UsHttpConstants;
import com.zenraria.aboutus.help.contract.IHelpContract;
import com.zenraria.common.base.mvp.BaseModel;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;

/**
 * Requests the help list of a type. The presenter is handed to BaseModel.
 */
public class HelpModel extends BaseModel<IHelpContract.Presenter> implements IHelpContract.Model {

    public HelpModel(IHelpContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void getHelpList(String type, HttpCallBack httpCallBack) {
        // type goes unchanged as the "position" field of a POST. The request is tagged with
        // this model instance, and the outcome is delivered to httpCallBack.
        HttpOptions.url(UsHttpConstants.HELP_LIST_URL)
                .params("position", type)
                .tag(this)
                .post(httpCallBack);
    }


}
