package org.alnotia.core.model;

/**
 * An answer that carries nothing but code and msg.
 */
public class BaseModel extends ApiResponse {
}
