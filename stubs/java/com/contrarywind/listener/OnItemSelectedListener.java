// Stand-in for contrarywind WheelView's OnItemSelectedListener: called with the index a wheel
// settles on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
