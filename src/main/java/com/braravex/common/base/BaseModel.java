package com.braravex.common.base;

/**
 * MVP 的 Model 层标记接口
 */
public interface BaseModel {
}
