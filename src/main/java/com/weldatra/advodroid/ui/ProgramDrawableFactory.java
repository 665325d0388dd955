package com.weldatra.advodroid.ui;

public class ProgramDrawableFactory {
}
