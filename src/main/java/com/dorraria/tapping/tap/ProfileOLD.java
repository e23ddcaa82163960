package com.dorraria.tapping.tap;

/**
 * The profile screen under its old name; all of it is Profile's, bound by ProfileOLD_ViewBinding.
 */
public class ProfileOLD extends Profile {}
