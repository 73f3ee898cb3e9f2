package com.dornevan.sleepbar.model.write;

import java.io.Serializable;

/**
 * 写睡眠故事返回 bean
 */

public class WriteItem implements Serializable{
}
