package com.zenraria.common.base.mvp;

/**
 * Base of the models: each keeps the presenter it was made for. Models tag their requests with
 * themselves, so the presenter cancels them by passing the model.
 */
public abstract class BaseModel<P> {
    protected P mPresenter;

    public BaseModel(P presenter) {
        this.mPresenter = presenter;
    }
}
