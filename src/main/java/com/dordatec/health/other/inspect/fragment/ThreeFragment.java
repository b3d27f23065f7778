package com.dordatec.health.other.inspect.fragment;

/**
 * 体检编号: looks up the person's company check-ups by check-up number (GET_INSPECT_TEAM,
 * method 3).
 */
public class ThreeFragment extends TwoFragment {

    @Override
    protected int method() {
        // Sent as "method". Because it is not 2, the input keeps the layout's own input type.
        return 3;
    }

    @Override
    protected String hint() {
        return "请输入体检编号";
    }
}
