// Replacement for machinelib's ContainerTileEntity (the maker's helper library): a machine tile entity whose machine is its Container.
package com.zaltabex.machinelib.common.block;

import com.zaltabex.machinelib.api.IMachine;
import com.zaltabex.machinelib.common.container.Container;

public abstract class ContainerTileEntity extends MachineTileEntity {
	public abstract Container getContainer();

	@Override
	public IMachine getMachine() {
		return getContainer();
	}
}
