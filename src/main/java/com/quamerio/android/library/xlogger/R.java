package com.quamerio.android.library.xlogger;

public final class R {}
