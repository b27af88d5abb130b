/*
 * A concrete HuobanBaseFragment tab with no members, so all behaviour is inherited.
 */
package com.telvavan.ugou.ui.wealth.fragment;

public class Huoban2Fragment extends HuobanBaseFragment{}
