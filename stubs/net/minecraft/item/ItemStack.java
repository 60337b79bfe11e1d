// Stand-in for Minecraft's ItemStack: item, count, meta (damage) and NBT.
package net.minecraft.item;

import java.util.Objects;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Holds an item, count, meta and NBT tag, which copies duplicate.
 */
public final class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack((Item) null);
	private final Item item;
	private int count;
	private int meta;
	private NBTTagCompound tag;

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int count) {
		this(item, count, 0);
	}

	public ItemStack(Item item, int count, int meta) {
		this.item = item;
		this.count = count;
		this.meta = meta;
	}

	public ItemStack(NBTTagCompound nbt) {
		this(ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.func_74779_i("id"))), nbt.func_74762_e("Count"), nbt.func_74762_e("Damage"));
		tag = nbt.func_74764_b("tag") ? nbt.func_74775_l("tag").copy() : null;
	}

	/**
	 * Count and Damage are written as ints here; Minecraft writes them as a byte and a short, so
	 * the two formats differ.
	 */
	public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
		nbt.func_74778_a("id", func_190926_b() ? "minecraft:air" : item.getRegistryName().toString());
		nbt.func_74768_a("Count", func_190916_E());
		nbt.func_74768_a("Damage", meta);
		if (tag != null)
			nbt.func_74782_a("tag", tag.copy());
		return nbt;
	}

	public boolean func_190926_b() {
		return this == field_190927_a || item == null || count <= 0;
	}

	public Item func_77973_b() {
		return item;
	}

	public int func_190916_E() {
		return func_190926_b() ? 0 : count;
	}

	public void func_190920_e(int count) {
		this.count = count;
	}

	public void func_190917_f(int n) {
		count += n;
	}

	public void func_190918_g(int n) {
		count -= n;
	}

	public int getMetadata() {
		return meta;
	}

	public void setItemDamage(int damage) {
		meta = damage;
	}

	public int func_77976_d() {
		return item == null ? 64 : item.maxStackSize;
	}

	public ItemStack func_77946_l() {
		ItemStack s = new ItemStack(item, count, meta);
		s.tag = tag == null ? null : tag.copy();
		return s;
	}

	public boolean func_77942_o() {
		return tag != null;
	}

	public NBTTagCompound func_77978_p() {
		return tag;
	}

	public void func_77982_d(NBTTagCompound tag) {
		this.tag = tag;
	}

	public String func_82833_r() {
		if (tag != null && tag.func_74775_l("display").func_74764_b("Name"))
			return tag.func_74775_l("display").func_74779_i("Name");
		return item == null ? "Air" : item.func_77653_i(this);
	}

	/** No item is a fluid container here, so no item has a capability. */
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		return false;
	}

	/** Item, meta, count and NBT. */
	public static boolean func_77989_b(ItemStack a, ItemStack b) {
		if (a.func_190926_b() || b.func_190926_b())
			return a.func_190926_b() && b.func_190926_b();
		return func_179545_c(a, b) && a.count == b.count && Objects.equals(a.tag, b.tag);
	}

	/** Item and meta. */
	public static boolean func_179545_c(ItemStack a, ItemStack b) {
		if (a == b)
			return true;
		return !a.func_190926_b() && !b.func_190926_b() && a.item == b.item && a.meta == b.meta;
	}

	@Override
	public String toString() {
		// Minecraft's toString shows the unlocalized name and the damage; this one shows the
		// registry name and no damage.
		return func_190916_E() + "x" + (item == null ? "air" : item.getRegistryName());
	}
}
