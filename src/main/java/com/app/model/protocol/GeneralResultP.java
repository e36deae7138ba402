/*
 * Result object carrying an evaluation flag, a follow flag, fan and follow counts, and a list of
 * complaint reasons. Each value is a plain field with its own accessor.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.ComplainReasonsB;

import java.util.ArrayList;

public class GeneralResultP extends BaseProtocol{
	
	private boolean is_evaluate;
	
	public boolean isIs_evaluate() {
		return is_evaluate;
	}

	public void setIs_evaluate(boolean is_evaluate) {
		this.is_evaluate = is_evaluate;
	}

	private boolean can_follow;
	
	private ArrayList<ComplainReasonsB> reasons;
	
	private int user_fans_num;
	
	
	
	public int getUser_fans_num() {
		return user_fans_num;
	}

	public void setUser_fans_num(int user_fans_num) {
		this.user_fans_num = user_fans_num;
	}

	private int follow_num;
	
	
	
	public int getFollow_num() {
		return follow_num;
	}

	public void setFollow_num(int follow_num) {
		this.follow_num = follow_num;
	}

	/**
	 * The followed accessors read and write the can_follow field; there is no field named
	 * followed.
	 */
	public boolean isFollowed() {
		return can_follow;
	}

	public void setFollowed(boolean can_follow) {
		this.can_follow = can_follow;
	}

	public ArrayList<ComplainReasonsB> getReasons() {
		return reasons;
	}

	public void setReasons(ArrayList<ComplainReasonsB> reasons) {
		this.reasons = reasons;
	}

}
