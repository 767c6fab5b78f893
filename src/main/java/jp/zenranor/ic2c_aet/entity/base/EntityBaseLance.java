/*
 * A projectile built on AbstractArrow that carries a weapon ItemStack in synchronized entity data,
 * so the lance renderers can read it back through getWeaponItem. The DATA_WEAPON slot gets an
 * empty-stack default in m_8097_. setWeapon writes to it, and m_7941_ reads it, which also lets
 * m_142470_ offer that stack to a player's inventory. Several inherited hooks are narrowed.
 * m_6123_ reaches the parent only for players accepted by m_150171_ or when m_37282_ is null.
 * m_6901_ reaches the parent only when the pickup mode is not ALLOWED.
 */
package jp.zenranor.ic2c_aet.entity.base;

import javax.annotation.Nullable;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

public class EntityBaseLance extends AbstractArrow {

    /**
     * One key shared by this class and every subclass. Its serializer fixes the value type as
     * ItemStack, and m_8097_ registers it before setWeapon or m_7941_ use it.
     */
    protected static final EntityDataAccessor<ItemStack> DATA_WEAPON = SynchedEntityData.m_135353_(EntityBaseLance.class, EntityDataSerializers.f_135033_);
    private ItemStack lanceItem = ItemStack.f_41583_;
    private boolean dealtDamage;


    public EntityBaseLance(EntityType<? extends AbstractArrow> lanceEntity, Level level) {
        super(lanceEntity, level);
    }

    public EntityBaseLance(EntityType<? extends AbstractArrow> lanceEntity, Level level, LivingEntity livingEntity, ItemStack stack)
    {
        super(lanceEntity, livingEntity, level);
        this.lanceItem = stack.m_41777_();
    }

    @Override
    public void m_8119_()
    {
        super.m_8119_();

        // This check runs every time after the inherited m_8119_ finishes. m_20095_ is called only
        // when m_6060_ returns true.
        if (this.m_6060_())
        {
            this.m_20095_();
        }
    }
    private boolean isAcceptableReturnOwner()
    {
        Entity owner = this.m_37282_();

        return owner != null && owner.m_6084_() && (! (owner instanceof ServerPlayer) || !owner.m_5833_());
    }

    /**
     * Holds the only write to DATA_WEAPON besides the default. It stores stack.m_41777_() rather
     * than the caller's reference, and that value is what getWeaponItem and the renderers later
     * see.
     */
    public void setWeapon(ItemStack stack){
        this.m_20088_().m_135381_(DATA_WEAPON,stack.m_41777_());
    }

    /**
     * Public entry used by the lance renderers. It forwards to the protected m_7941_ so both
     * return the same synced stack.
     */
    public ItemStack getWeaponItem(){return this.m_7941_();}

    protected ItemStack m_7941_(){ return this.m_20088_().m_135370_(DATA_WEAPON);}

    public boolean isFoil(){return false;}

    /**
     * Returns null without consulting the parent whenever dealtDamage is true. Otherwise the
     * parent's result for the segment from startVec to endVec is passed through unchanged.
     */
    @Nullable
    protected EntityHitResult m_6351_(Vec3 startVec,Vec3 endVec){ return this.dealtDamage ? null : super.m_6351_(startVec, endVec);}

    protected void m_5790_(EntityHitResult result) {}

    public void m_8060_(@NotNull BlockHitResult blockHitResult) {super.m_8060_(blockHitResult);}

    /**
     * True if the parent accepts. Failing that, m_36797_ and m_150171_ must both hold, and then
     * m_36054_ is tried with the stack from m_7941_. Because of short-circuiting, the inventory is
     * only touched when the parent returned false.
     */
    protected boolean m_142470_(Player player) {return super.m_142470_(player)||(this.m_36797_() && this.m_150171_(player) && player.m_150109_().m_36054_(this.m_7941_()));}

    protected SoundEvent m_7239_(){return SoundEvents.f_12515_;}

    /**
     * A player for whom m_150171_ is false still reaches the parent when m_37282_ returns null.
     * Otherwise the call is dropped.
     */
    public void m_6123_(Player player){if (this.m_150171_(player) || this.m_37282_() == null)super.m_6123_(player);}

    /**
     * super runs first so the parent's own slots are defined. Then DATA_WEAPON is added with the
     * empty stack, which is what a lance built without setWeapon keeps.
     */
    public void m_8097_(){
        super.m_8097_();
        this.m_20088_().m_135372_(DATA_WEAPON, ItemStack.f_41583_);
    }

    /**
     * Uses the Forge spawning packet, which pairs with the setCustomClientFactory entries in
     * entityLoader so the client can build this entity type.
     */
    @NotNull
    @Override
    public Packet<?> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this);}

    public boolean m_6128_(){ return true;}

    /**
     * With f_36705_ equal to Pickup.ALLOWED this override does nothing. Any other pickup mode runs
     * the inherited behaviour.
     */
    public void m_6901_(){if (this.f_36705_!=Pickup.ALLOWED)super.m_6901_();}
    protected float m_6882_(){return 0.99F;}
}
