/*
 * Empty marker interface that model types implement so DataBinder can bound its model type
 * parameter.
 */
package com.dornevan.sleepbar.mvp_frame.model;

public interface IModel {
}
