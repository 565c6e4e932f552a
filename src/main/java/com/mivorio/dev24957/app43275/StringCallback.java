/*
 * Callback that receives a single string value.
 */
package com.mivorio.dev24957.app43275;

public interface StringCallback {

    void onValue(String s);

}
