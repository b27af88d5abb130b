/*
 * Pairs a MemberAccountData with an int position in two public fields.
 */
package com.telvavan.ugou.utils.event;

import com.telvavan.ugou.model.MemberAccountData;

public class MemberAccountEvent {
    public MemberAccountData memberAccount;
    public int position;
}
