package com.dordatec.health.other.community;

//朋友圈是否刷新
public class CommunityEvent {
}
