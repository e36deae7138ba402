/*
 * Base task with an abstract boolean execute and an empty onTypeChanged hook.
 */
package com.app.model;

public abstract class TypedTask
{

    public void onTypeChanged(int type)
    {
    };

    public abstract boolean execute();
}
