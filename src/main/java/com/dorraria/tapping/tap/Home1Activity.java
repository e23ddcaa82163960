package com.dorraria.tapping.tap;

/**
 * The home screen the other screens open; all of it is Home1ActivityOLD's, bound by
 * Home1Activity_ViewBinding.
 */
public class Home1Activity extends Home1ActivityOLD {}
