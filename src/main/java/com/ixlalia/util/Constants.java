package com.ixlalia.util;

public final class Constants {
}
