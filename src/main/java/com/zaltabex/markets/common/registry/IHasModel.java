/*
 * Implemented by types that can be asked to register their models.
 */
package com.zaltabex.markets.common.registry;

public interface IHasModel {
	void registerModels();
}
