package com.weldatra.advodroid.restrictions;

public class RestrictionHandler {
}
