/*
 * Contract for pushing data from a model into a view delegate. Each implementation pairs one
 * IDelegate type with one IModel type through viewBindModel.
 */
package com.dornevan.sleepbar.mvp_frame.databind;

import com.dornevan.sleepbar.mvp_frame.model.IModel;
import com.dornevan.sleepbar.mvp_frame.view.IDelegate;

public interface DataBinder<T extends IDelegate, D extends IModel> {
    /**
     * 绑定数据，将View和数据Model关联起来
     * @param viewDelegate
     * @param Model
     */
    public void viewBindModel(T viewDelegate, D Model) ;
}
