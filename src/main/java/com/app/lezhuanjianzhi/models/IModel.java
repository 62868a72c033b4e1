/*
 * Declares no methods, so implementing it adds only a type.
 */
package com.app.lezhuanjianzhi.models;

public interface IModel {
}
